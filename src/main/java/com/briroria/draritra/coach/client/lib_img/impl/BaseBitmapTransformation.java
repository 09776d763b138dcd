package com.briroria.draritra.coach.client.lib_img.impl;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 图片转换基类，屏蔽具体图片框架
 */
public abstract class BaseBitmapTransformation extends BitmapTransformation {
}
