/*
 * Stand-in for NetEase Yidun's behaviour captcha (com.netease.nis.captcha.Captcha), a sign-in
 * service that loads its check from NetEase's servers and is not served by Maven Central. This
 * plain stand-in shows a dialog in which the user confirms the check; confirming answers
 * onValidate("true", validate) with a fresh validate token that the app then sends on to its
 * server, closing it answers onClose(USER_CLOSE).
 */
package com.netease.nis.captcha;

import android.app.AlertDialog;
import android.util.Log;

import java.util.UUID;

public class Captcha {

    public enum CloseType {
        USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE
    }

    private static final Captcha INSTANCE = new Captcha();

    private CaptchaConfiguration mConfiguration;

    private Captcha() {
    }

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public void init(CaptchaConfiguration configuration) {
        mConfiguration = configuration;
    }

    public void validate() {
        CaptchaConfiguration config = mConfiguration;
        if (config == null) {
            Log.e("Captcha", "validate() before init()");
            return;
        }
        CaptchaListener listener = config.listener;
        AlertDialog dialog = new AlertDialog.Builder(config.context)
                .setMessage("安全验证")
                .setPositiveButton("完成验证", (d, which) -> {
                    String validate = config.captchaId + ":" + UUID.randomUUID();
                    if (config.debug) {
                        Log.d("Captcha", "validate " + validate);
                    }
                    listener.onValidate("true", validate, "", null, null);
                    listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
                })
                .setOnCancelListener(d -> listener.onClose(CloseType.USER_CLOSE))
                .create();
        dialog.setCanceledOnTouchOutside(config.touchOutsideDisappear);
        dialog.setOnShowListener(d -> listener.onCaptchaShow());
        dialog.show();
    }

    public void destroy() {
        mConfiguration = null;
    }
}
