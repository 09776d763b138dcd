/*
 * Loads an RSA public key from text and encrypts small byte arrays with it.
 */
package com.briroria.draritra.coach.client.lib_utils.encrypt_decrypt;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaOptUtils {

    /**
     * A public key from its Base64 X.509 form.
     */
    public static PublicKey loadPublicKey(String publicKey) throws GeneralSecurityException {
        // Base64.DEFAULT accepts line breaks in the key text; bad Base64 throws
        // IllegalArgumentException, not GeneralSecurityException.
        byte[] encoded = Base64.decode(publicKey, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }

    public static byte[] encryptData(byte[] data, PublicKey publicKey) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS#1 v1.5 padding limits one call to the key size in bytes minus 11, for example 245
        // bytes for a 2048-bit key.
        return cipher.doFinal(data);
    }
}
