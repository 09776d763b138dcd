/*
 * Abstract camera scanning Fragment whose only addition to BaseCameraScanFragment is a
 * WeChatScanningAnalyzer, so each scan result arrives as a List of strings.
 */
package com.king.wechat.qrcode.scanning;

import androidx.annotation.Nullable;

import com.king.mlkit.vision.camera.BaseCameraScanFragment;

import com.king.mlkit.vision.camera.analyze.Analyzer;
import com.king.wechat.qrcode.scanning.analyze.WeChatScanningAnalyzer;

import java.util.List;

/**
 * <p>
 * 微信识别相机扫码识别Fragment，建议直接继承它实现扫码识别功能，或者您也可以参考它实现
 * </p>
 */
public abstract class WeChatCameraScanFragment extends BaseCameraScanFragment<List<String>> {

    @Nullable
    @Override
    public Analyzer<List<String>> createAnalyzer() {
        return new WeChatScanningAnalyzer();
    }
}
