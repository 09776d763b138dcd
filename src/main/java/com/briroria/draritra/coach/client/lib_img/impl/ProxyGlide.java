/*
 * Glide-backed image loader. with() returns a fresh builder that collects a source, placeholders,
 * a signature and transformations, and into() turns them into one Glide request aimed at the
 * ImageView. Requests use the application context held by the base class, and displayImage is the
 * short form for a plain URL.
 */
package com.briroria.draritra.coach.client.lib_img.impl;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.briroria.draritra.coach.client.lib_img.IImageLoaderBuilder;
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;

/**
 * 图片加载框架代理-Glide
 */
public class ProxyGlide extends BaseProxyImageLoader {

    /**
     * 构造函数
     */
    public ProxyGlide(Context context) {
        super(context);
    }

    /**
     * 创建图片加载构建器
     */
    @Override
    public IImageLoaderBuilder with() {
        // Returns a new builder on each call, so settings from one load never carry into the next.
        return new ImageLoaderBuilder();
    }

    @Override
    public void displayImage(String url, ImageView imageView) {
        with().load(url).into(imageView);
    }

    /**
     * 图片加载构建器
     */
    @SuppressWarnings("unused")
    public class ImageLoaderBuilder implements IImageLoaderBuilder {

        /**
         * Defaults mean no source, resource id 0 for both holders and no transformations.
         */
        private String mUrl = null;
        private byte[] mByteArr = null;
        private int mPlaceHolderId = 0;
        private int mErrorId = 0;
        private String mSignature = "";
        private BitmapTransformation[] mBitmapTransformation = null;

        /**
         * 构造函数
         */
        private ImageLoaderBuilder() {
        }

        @Override
        public IImageLoaderBuilder load(String url) {
            this.mUrl = url;
            return this;
        }

        @Override
        public IImageLoaderBuilder load(byte[] byteArr) {
            this.mByteArr = byteArr;
            return this;
        }

        @Override
        public IImageLoaderBuilder setPlaceHolder(int placeHolderId) {
            this.mPlaceHolderId = placeHolderId;
            return this;
        }

        @Override
        public IImageLoaderBuilder setErrorHolder(int errorId) {
            this.mErrorId = errorId;
            return this;
        }

        @Override
        public IImageLoaderBuilder setSignature(String signature) {
            this.mSignature = signature;
            return this;
        }

        @Override
        public IImageLoaderBuilder setTransform(BaseBitmapTransformation... transforms) {
            // Keeps the varargs array as given; null means no transformation, which into() treats
            // as plain loading.
            this.mBitmapTransformation = transforms;
            return this;
        }

        @Override
        public void into(ImageView imageView) {
            // The signature is wrapped in an ObjectKey, so changing the string makes Glide treat
            // the image as a new cache entry; the fade between placeholder and image is turned
            // off.
            RequestOptions options = new RequestOptions()
                    .placeholder(mPlaceHolderId)
                    .error(mErrorId)
                    .signature(new ObjectKey(mSignature))
                    .dontAnimate();
            // URL加载
            if (!NullPointUtils.isEmpty(mUrl)) {
                if (mBitmapTransformation != null) {
                    // Uses the application context, so the request is not tied to an Activity
                    // lifecycle.
                    Glide.with(getAppContext()).load(mUrl).apply(options).transform(mBitmapTransformation).into(imageView);
                } else {
                    Glide.with(getAppContext()).load(mUrl).apply(options).into(imageView);
                }
                // The return keeps the byte-array branch from starting a second request for the
                // same view.
                return;
            }
            // Byte array加载
            if (mByteArr != null) {
                if (mBitmapTransformation != null) {
                    Glide.with(getAppContext()).load(mByteArr).apply(options).transform(mBitmapTransformation).into(imageView);
                } else {
                    Glide.with(getAppContext()).load(mByteArr).apply(options).into(imageView);
                }
            }
        }

    }

}
