package com.briroria.draritra.coach.client.lib_img;

import android.widget.ImageView;

import com.briroria.draritra.coach.client.lib_img.impl.BaseBitmapTransformation;

/**
 * 图片加载框架构建接口
 */
public interface IImageLoaderBuilder {

    /**
     * 通过url加载图片
     *
     * @param url 图片加载地址
     * @return 当前对象
     */
    IImageLoaderBuilder load(String url);

    /**
     * 通过byte array加载图片
     *
     * @param byteArr 图片数据
     * @return 当前对象
     */
    IImageLoaderBuilder load(byte[] byteArr);

    /**
     * 设置占位图
     *
     * @param resId 资源Id
     */
    IImageLoaderBuilder setPlaceHolder(int resId);

    /**
     * 设置错误占位图
     *
     * @param resId 资源Id
     */
    IImageLoaderBuilder setErrorHolder(int resId);

    /**
     * 设置签名
     *
     * @param signature 签名
     */
    IImageLoaderBuilder setSignature(String signature);

    /**
     * 设置转换
     *
     * @param transforms 转换
     */
    IImageLoaderBuilder setTransform(BaseBitmapTransformation... transforms);

    /**
     * 加载图片
     *
     * @param imageView 需要加载的imageview
     */
    void into(ImageView imageView);

}
