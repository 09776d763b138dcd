package com.briroria.draritra.coach.client.lib_utils.encrypt_decrypt;

import android.util.Base64;

import com.briroria.draritra.coach.client.lib_utils.other.DefaultUtils;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128 in CBC mode with PKCS5 padding. A key is 16 characters whose UTF-8 bytes are the key.
 */
public class AesOptUtils {

    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final int KEY_LENGTH = 16;

    public static String generateKey() {
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder(KEY_LENGTH);
        for (int i = 0; i < KEY_LENGTH; i++) {
            key.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
        }
        return key.toString();
    }

    /**
     * The content encrypted with the key and iv, as Base64 on one line.
     */
    public static String encrypt(String key, byte[] iv, String content) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(DefaultUtils.DEFAULT_CHARSET), "AES"),
                new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(content.getBytes(DefaultUtils.DEFAULT_CHARSET));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
