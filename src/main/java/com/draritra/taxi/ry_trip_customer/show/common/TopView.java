/*
 * Title bar inflated into a RelativeLayout and kept hidden until a title is shown. setTitle and
 * setTitleImage make it visible and hide makes it gone again. The icon and text setters show only
 * the element they change. Child views are looked up once in the constructor, and every method
 * works on those references.
 */
package com.draritra.taxi.ry_trip_customer.show.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.briroria.ruyueuser.R;

public class TopView extends RelativeLayout {

    /*保存当前上下文对象*/
    public Context context;

    /*根视图*/
    public View rootView;

    /*标题*/
    public TextView titleView;

    /*保存左边图标ImageView*/
    public ImageView leftIcon;

    /*保存右边图标ImageView*/
    public ImageView rightIcon;

    /*保存右边文本*/
    public TextView rightText;

    /*保存左边文本*/
    public TextView leftText;

    /**
     * 构造函数
     *
     * @param context 当前上下文对象
     */
    public TopView(Context context) {
        this(context, null);
    }

    /**
     * 构造函数
     *
     * @param context 当前上下文对象
     * @param attrs   属性集合
     */
    public TopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造函数
     *
     * @param context      当前上下文对象
     * @param attrs        属性集合
     * @param defStyleAttr 默认样式
     */
    public TopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // With attachToRoot true, inflate returns the parent it was given, so rootView is this
        // view. Hiding it hides the whole bar, which then takes no space.
        rootView = LayoutInflater.from(context).inflate(R.layout.ry_top_view, this, true);
        rootView.setVisibility(View.GONE);

        // The starting background is a colour resource from the navigation library.
        // setDefaultStyle replaces it with the app's own colour.
        setBgDrawable(com.amap.api.navi.R.color.f_c_17);

        titleView = findViewById(R.id.ry_top_view_tv_title);
        leftIcon = findViewById(R.id.ry_top_view_iv_left);
        rightIcon = findViewById(R.id.ry_top_view_iv_right);
        rightText = findViewById(R.id.ry_top_view_tv_right);
        leftText = findViewById(R.id.ry_top_view_tv_left);
    }

    /**
     * 隐藏根视图
     */
    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    /**
     * 设置默认样式
     */
    public void setDefaultStyle() {
        // Applies the app's background colour, title colour and back icon. setLeftIvResource also
        // makes the left icon visible.
        setBgDrawable(R.color.ry_color_ffffff_ff);
        setTitleColor(context.getResources().getColor(R.color.ry_color_333333_ff));
        setLeftIvResource(R.drawable.ry_ic_back_black);
    }

    /**
     * 获取右边图标
     * @return 右边图标
     */
    public View getRightIv() {
        // The return type is View, so callers that need ImageView methods use the rightIcon field.
        return rightIcon;
    }

    /**
     * 获取标题内容
     * @return 标题内容
     */
    public String getTitle() {
        return titleView.getText().toString();
    }

    /**
     * 设置背景资源
     *
     * @param enable 背景资源ID
     */
    public void setBgDrawable(int enable) {
        // enable is passed straight to setBackgroundResource, so it must be a drawable or colour
        // resource ID like those used in this class.
        rootView.setBackgroundResource(enable);
    }

    /**
     * 设置左边图标监听器
     *
     * @param listener 监听
     */
    public void setLeftIvListener(OnClickListener listener) {
        leftIcon.setOnClickListener(listener);
    }

    /**
     * 设置左边图标资源
     *
     * @param resId 资源ID
     */
    public void setLeftIvResource(@DrawableRes int resId) {
        // Setting an icon also makes it visible. The left and right resource and text setters all
        // do this, but none of them shows the hidden bar itself.
        leftIcon.setVisibility(View.VISIBLE);
        leftIcon.setImageResource(resId);
    }

    /**
     * 设置左边图标可见性
     *
     * @param visible 可见性
     */
    public void setLeftIvVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden element frees its space in the RelativeLayout.
        if (visible) {
            leftIcon.setVisibility(View.VISIBLE);
        } else {
            leftIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 设置左边的文本的颜色
     * @param color 颜色
     */
    public void setLeftTvColor(int color) {
        leftText.setTextColor(color);
    }

    /**
     * 设置左边文本的监听器
     *
     * @param listener 监听
     */
    public void setLeftTvListener(OnClickListener listener) {
        leftText.setOnClickListener(listener);
    }

    /**
     * 设置左边文本的内容
     *
     * @param text 文本内容
     */
    public void setLeftTvText(String text) {
        leftText.setVisibility(VISIBLE);
        leftText.setText(text);
    }

    /**
     * 设置左边文本的可见性
     *
     * @param visible 可见性
     */
    public void setLeftTvVisible(boolean visible) {
        if (visible) {
            leftText.setVisibility(View.VISIBLE);
        } else {
            leftText.setVisibility(View.GONE);
        }
    }

    /**
     * 设置右边图标监听器
     *
     * @param listener 监听
     */
    public void setRightIvListener(OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
    }

    /**
     * 设置右边图标资源
     *
     * @param resId 资源ID
     */
    public void setRightIvResource(@DrawableRes int resId) {
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(resId);
    }

    /**
     * 设置右边图标可见性
     *
     * @param visible 可见性
     */
    public void setRightIvVisible(boolean visible) {
        if (visible) {
            rightIcon.setVisibility(View.VISIBLE);
        } else {
            rightIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 设置右边文本的颜色
     * @param color 颜色
     */
    public void setRightTvColor(int color) {
        rightText.setTextColor(color);
    }

    /**
     * 设置右边文本的监听器
     *
     * @param listener 监听
     */
    public void setRightTvListener(OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }

    /**
     * 设置右边文本的内容
     *
     * @param text 文本内容
     */
    public void setRightTvText(String text) {
        rightText.setVisibility(VISIBLE);
        rightText.setText(text);
    }

    /**
     * 设置右边文本的可见性
     *
     * @param visible 可见性
     */
    public void setRightTvVisible(boolean visible) {
        if (visible) {
            rightText.setVisibility(View.VISIBLE);
        } else {
            rightText.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标题的内容
     *
     * @param title 标题的内容
     */
    public void setTitle(String title) {
        // Showing the root here is what makes the bar appear, so a title set while the bar is
        // hidden shows it at once.
        rootView.setVisibility(VISIBLE);
        titleView.setText(title);
    }

    /**
     * 设置标题的颜色
     * @param color 颜色
     */
    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * 设置标题背景（居中的图标）
     * @param resourceId ID
     */
    public void setTitleImage(int resourceId) {
        rootView.setVisibility(VISIBLE);

        // A positive ID becomes the title view's background, drawn behind its text. 0 or a
        // negative value clears the background. The bar is shown either way.
        if (resourceId > 0) {
            titleView.setBackgroundResource(resourceId);
        } else {
            titleView.setBackgroundDrawable(null);
        }
    }

    /**
     * 设置标题监听器
     *
     * @param listener 监听
     */
    public void setTitleListener(OnClickListener listener) {
        // The title view can take clicks alongside the left and right controls, each with its own
        // listener.
        titleView.setOnClickListener(listener);
    }
}
