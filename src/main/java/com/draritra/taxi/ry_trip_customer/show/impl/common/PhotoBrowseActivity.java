/*
 * Full-screen, swipeable viewer for a list of image paths, opened at a chosen index. A tap on any
 * image closes it. The paths and start index come from the intent extras set by createIntent. Any
 * "DEFAULT_ADD" entry is dropped before paging, and the start index is shifted to match.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity;
import com.briroria.draritra.coach.client.lib_img.IImageLoader;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils;
import com.briroria.ruyueuser.R;

import app.init.AppContext;
import app.mvp.listener.ClickListener;

import java.util.ArrayList;

public class PhotoBrowseActivity extends RyBaseActivity
{
    public ArrayList<String> picPaths = new ArrayList<>();
    public int position = 0;

    /** 创建页面跳转所需Intent */
    public static Intent createIntent(Context context, ArrayList<String> picPaths, int position)
    {
        Intent intent = new Intent(context, PhotoBrowseActivity.class);
        intent.putExtra("KEY_PIC_PATHS", picPaths);
        intent.putExtra("KEY_POSITION", position);
        return intent;
    }

    /** 寻找图片加载引擎 */
    public final IImageLoader findImageLoader()
    {
        // Looked up from AppContext each time a page is built, rather than cached.
        final IImageLoader imageLoader = (IImageLoader)AppContext.getService("SERVICE_IMAGE_LOADER");
        return imageLoader;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ry_activity_photo_browse);
        if (!NullPointUtils.isEmpty(getIntent())) {
            this.picPaths = getIntent().getStringArrayListExtra("KEY_PIC_PATHS");
            this.position = getIntent().getIntExtra("KEY_POSITION", 0);
        }
        ViewPager viewPager = findViewById(R.id.ry_view_pager);
        //移除添加图
        int addIndex = picPaths.indexOf("DEFAULT_ADD");
        // remove drops only the first "DEFAULT_ADD"; when it sat before the start index, later
        // pages shift left, so with [DEFAULT_ADD, a, b] and position 2 the index becomes 1 and
        // still points at b.
        if (picPaths.remove("DEFAULT_ADD") && addIndex < this.position) {
            this.position = this.position - 1;
        }
        // If no images are left after that removal, a toast is shown and the screen closes without
        // building the pager.
        if (NullPointUtils.isEmpty(picPaths)) {
            ToastUtils.toast("图片无法显示");
            finish2();
            return;
        }
        // 页面间隔
        int pageMargin = (int)(getResources().getDisplayMetrics().density * 15);
        viewPager.setPageMargin(pageMargin);
        viewPager.setAdapter(new PagerAdapter()
        {
            @Override
            public int getCount()
            {
                return picPaths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object)
            {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position)
            {
                // A new PhotoView is made for each page and shown with the loading and failure
                // placeholders; destroyItem removes it again when the page goes away.
                PhotoView photoView = new PhotoView(container.getContext());
                photoView.setOnClickListener(new ClickListener()
                {
                    @Override
                    public void onViewClick(View v)
                    {
                        finish2();
                    }
                });
                findImageLoader().with().setPlaceHolder(R.drawable.ry_pic_loading).setErrorHolder(R.drawable.ry_pic_load_fail).load(picPaths
                    .get(position)).into(photoView);
                container.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object)
            {
                container.removeView((View)object);
            }
        });
        // This runs after the adapter is set, so the index is within the filtered list.
        viewPager.setCurrentItem(this.position);
    }

    @Override
    public void initPresenter()
    {
    }
}
