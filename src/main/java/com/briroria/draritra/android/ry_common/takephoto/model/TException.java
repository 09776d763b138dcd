/*
 * Checked exception that uses the text of the given TExceptionType as its message and as
 * detailMessage.
 */
package com.briroria.draritra.android.ry_common.takephoto.model;

public class TException extends Exception {

    public String detailMessage;

    public TException(TExceptionType type) {
        super(type.getStringValue());
        this.detailMessage = type.getStringValue();
    }

    public String getDetailMessage() {
        return detailMessage;
    }
}
