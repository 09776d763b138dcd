package com.briroria.draritra.android.ry_common.takephoto.model;

/**
 * Why a pick, capture, crop or compression failed; the text reaches takeFail.
 */
public enum TExceptionType {
    TYPE_NO_MATCH_PICK_INTENT("没有找到可以选择图片的应用"),
    TYPE_NO_CAMERA("没有找到可以拍照的应用"),
    TYPE_NO_FIND("没有找到选择的图片"),
    TYPE_CROP_FAIL("图片裁剪失败"),
    TYPE_COMPRESS_FAIL("图片压缩失败");

    private final String stringValue;

    TExceptionType(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getStringValue() {
        return stringValue;
    }
}
