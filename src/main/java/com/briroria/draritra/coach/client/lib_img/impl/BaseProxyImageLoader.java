/*
 * Base for image loaders that keeps an application context for subclasses to load with.
 */
package com.briroria.draritra.coach.client.lib_img.impl;

import android.content.Context;

import com.briroria.draritra.coach.client.lib_img.IImageLoader;

/**
 * 图片加载框架代理基类
 */
public abstract class BaseProxyImageLoader implements IImageLoader {

    /* member*/
    private Context mApplicationContext;

    /**
     * 构造函数
     */
    public BaseProxyImageLoader(Context context) {
        // Takes the application context, so a loader built from an Activity does not keep that
        // Activity.
        this.mApplicationContext = context.getApplicationContext();
    }

    /**
     * 获取application上下文
     */
    public Context getAppContext() {
        return mApplicationContext;
    }

}
