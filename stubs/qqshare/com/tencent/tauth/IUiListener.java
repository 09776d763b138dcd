/*
 * Stand-in for the QQ open SDK's IUiListener (com.tencent.tauth), which Maven Central does not
 * serve: what a QQ request reports back to the app.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
