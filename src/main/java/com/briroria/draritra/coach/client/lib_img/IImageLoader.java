package com.briroria.draritra.coach.client.lib_img;

import android.widget.ImageView;

/**
 * 图片加载框架接口
 */
public interface IImageLoader {

    /**
     * 创建图片加载构建器，每次调用返回新的构建器
     */
    IImageLoaderBuilder with();

    /**
     * 按url加载图片
     */
    void displayImage(String url, ImageView imageView);
}
