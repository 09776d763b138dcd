package com.briroria.draritra.coach.client.lib_utils.encrypt_decrypt;

import android.util.Base64;

public class UrlSafeBase64Utils {

    /**
     * Base64 with '-' and '_' in place of '+' and '/', on one line.
     */
    public static String encodeToString(byte[] data) {
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
