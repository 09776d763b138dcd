/*
 * Stand-in for the QQ open SDK (com.tencent.tauth, qqopensdk), which Maven Central does not serve:
 * the listener a share reports its outcome to.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
