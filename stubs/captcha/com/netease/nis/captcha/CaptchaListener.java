/*
 * Stand-in for NetEase Yidun's CaptchaListener (com.netease.nis.captcha), not served by Maven
 * Central: what the captcha reports to the app.
 */
package com.netease.nis.captcha;

public interface CaptchaListener {

    void onValidate(String result, String validate, String msg, String extra4, String extra5);

    void onError(int code, String msg);

    void onClose(Captcha.CloseType closeType);

    void onCaptchaShow();
}
