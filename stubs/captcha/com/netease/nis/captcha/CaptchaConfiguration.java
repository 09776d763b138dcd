/*
 * Stand-in for NetEase Yidun's CaptchaConfiguration (com.netease.nis.captcha), not served by Maven
 * Central: the captcha id, listener and display settings, built for a context.
 */
package com.netease.nis.captcha;

import android.content.Context;

/**
 * Holds only these five settings; the real builder's further options, such as captcha mode,
 * language and timeout, have no counterpart here.
 */
public class CaptchaConfiguration {
    final Context context;
    final String captchaId;
    final CaptchaListener listener;
    final boolean debug;
    final boolean touchOutsideDisappear;

    private CaptchaConfiguration(Context context, Builder builder) {
        this.context = context;
        this.captchaId = builder.captchaId;
        this.listener = builder.listener;
        this.debug = builder.debug;
        this.touchOutsideDisappear = builder.touchOutsideDisappear;
    }

    public static class Builder {
        private String captchaId;
        private CaptchaListener listener;
        private boolean debug;
        private boolean touchOutsideDisappear = true;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder touchOutsideDisappear(boolean touchOutsideDisappear) {
            this.touchOutsideDisappear = touchOutsideDisappear;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(context, this);
        }
    }
}
