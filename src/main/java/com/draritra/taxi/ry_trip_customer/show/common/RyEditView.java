/*
 * Compound input row made of an optional leading icon, an EditText and a clear icon, inflated from
 * one layout and configured from XML attributes. The constructor reads the attributes into fields,
 * and setupViews pushes them onto the child views once. A TextWatcher then forwards every text
 * change to the optional listener and, when enabled, shows the clear icon only while text is
 * present. The setters change fields only and do not touch the child views.
 */
package com.draritra.taxi.ry_trip_customer.show.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;
import com.briroria.ruyueuser.R;

/**
 * 自定义编辑框
 */
public class RyEditView extends LinearLayout {

    /*保存输入框*/
    public EditText editText;

    /*保存删除ImageView*/
    public ImageView deleteIcon;

    /*保存前面的ImageView*/
    public ImageView frontIcon;

    /*是否显示指针*/
    public boolean cursorVisible;

    /*是否显示前面的按钮*/
    public boolean frontVisible;

    /*输入框提示消息*/
    public String hint = "";

    /*输入控件类型*/
    public InputType inputType;

    /*是否显示删除按钮*/
    public boolean deleteVisible;

    /*前面按钮的图标*/
    public Drawable frontDrawable;

    /**
     * 文本输入框的输入类型
     */
    public enum InputType {
        /**
         * Constant order matters because the XML integer is used as an index into values(): 0 is
         * NUMBER and 4 is PHONE.
         */
        NUMBER,
        NUMBER_PASSWORD,
        TEXT,
        TEXT_PASSWORD,
        PHONE
    }

    /*定义接口，文本框的输入事件监听*/
    public OnTextChangeListener onTextChangeListener;
    /**
     * Receives the whole current text, not just the changed range, on every change, including
     * setText and the clear icon.
     */
    public interface OnTextChangeListener {
        void onTextChanged2(String text);
    }

    /**
     * 构造函数
     *
     * @param context 当前上下文对象
     */
    public RyEditView(Context context) {
        this(context, null);
    }

    /**
     * 构造函数
     *
     * @param context 当前上下文对象
     * @param attrs   属性集合
     */
    public RyEditView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造函数
     *
     * @param context      当前上下文对象
     * @param attrs        属性集合
     * @param defStyleAttr 默认样式
     */
    public RyEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attached with attachToRoot true, so the findViewById calls below search this view
        // itself.
        LayoutInflater.from(context).inflate(R.layout.ry_edt_view, this, true);

        // 获取输入框和删除按钮对象
        editText = findViewById(R.id.ry_edt_hint);
        deleteIcon = findViewById(R.id.ry_iv_delete);
        frontIcon = findViewById(R.id.ry_iv_front);

        //根据属性。自定义输入框属性
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RyEditView);
        // Indices are positions in the styleable array. hint becomes null when the attribute is
        // absent, replacing the "" default.
        hint = array.getString(4);
        cursorVisible = array.getBoolean(0, true);
        deleteVisible = array.getBoolean(1, false);
        frontVisible = array.getBoolean(3, false);
        frontDrawable = array.getDrawable(2);
        int index = array.getInt(5, InputType.TEXT.ordinal());
        // A value outside 0..4 would throw ArrayIndexOutOfBoundsException here. An absent
        // attribute falls back to TEXT.
        inputType = InputType.values()[index];

        //设置其他属性
        setupViews();

        //关闭TypedArray
        array.recycle();
    }

    /**
     * 初始化视图
     */
    public final void setupViews() {
        // Runs once from the constructor, after the fields are read. Calling it again would
        // reapply the fields but also add a second TextWatcher, so the listener would be notified
        // twice per change.
        int frontVisible = this.frontVisible ? View.VISIBLE : View.GONE;

        // 设置前置按钮属性
        frontIcon.setVisibility(frontVisible);
        frontIcon.setImageDrawable(frontDrawable);

        // 设置输入框提示
        editText.setHint(hint);
        editText.setCursorVisible(cursorVisible);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChanged2(s.toString());
                }

                // When deleteVisible is false, this code never changes the clear icon's
                // visibility, so it stays as it was.
                if (deleteVisible) {
                    if (s.length() > 0) {
                        deleteIcon.setVisibility(View.VISIBLE);
                    } else {
                        deleteIcon.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // 根据输入框类型设定输入框键盘类型
        switch (inputType) {
            // The password cases add a variation flag to their class so the characters are masked.
            // Exactly one class is set for each type.
            case TEXT_PASSWORD:
                editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case NUMBER_PASSWORD:
                editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
            case NUMBER:
                editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
                break;
            case TEXT:
                editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
                break;
            case PHONE:
                editText.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
                break;
        }

         // 点击删除图标清除输入框内容
        deleteIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires onTextChanged with empty text, which hides the icon and passes ""
                // to the listener.
                editText.setText("");
            }
        });
    }

    /**
     * 获取编辑框
     *
     * @return EditText
     */
    public EditText getEditText() {
        return editText;
    }

    /**
     * 获取提示内容
     *
     * @return 提示内容
     */
    public String getHint() {
        return hint;
    }

    /**
     * 获取输入框类型
     *
     * @return 输入框类型
     */
    public InputType getInputType() {
        return inputType;
    }

    /**
     * 获取改变监听器
     *
     * @return 改变监听
     */
    public OnTextChangeListener getOnTextChangeListener() {
        return onTextChangeListener;
    }

    /**
     * 获取输入框的内容
     *
     * @return 编辑框内容
     */
    public String getText() {
        // Falls back to "" when NullPointUtils reports editText as empty.
        if (NullPointUtils.isEmpty(editText)) {
            return "";
        }

        return editText.getText().toString();
    }

    /**
     * 设置是否显示指针
     *
     * @param cursorVisible 指针可见性
     */
    public void setCursorVisible(boolean cursorVisible) {
        // This setter and the others below only store the value. The child views keep what
        // setupViews applied in the constructor.
        this.cursorVisible = cursorVisible;
    }

    /**
     * 设置删除按钮可见性
     *
     * @param deleteVisible 可见性
     */
    public void setDeleteVisible(boolean deleteVisible) {
        this.deleteVisible = deleteVisible;
    }

    /**
     * 设置提示内容
     *
     * @param hint 提示内容
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * 设置输入框类型
     *
     * @param inputType 输入框类型
     */
    public void setInputType(InputType inputType) {
        this.inputType = inputType;
    }

    /**
     * 设置改变监听器
     *
     * @param onTextChangeListener 改变监听
     */
    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    /**
     * 设置编辑框内容
     *
     * @param text 内容
     */
    public void setText(String text) {
        // Does nothing when the same check used in getText reports editText as empty.
        if (NullPointUtils.isEmpty(editText)) {
            return;
        }

        editText.setText(text);
    }
}
