/*
 * Encrypts a string with DES in CBC mode and returns the ciphertext as uppercase hex. The
 * plaintext is reversed before encryption. On any failure the error is logged and that reversed
 * text comes back instead of hex.
 */
package app.link;

import com.briroria.draritra.coach.client.lib_log.RyLog;

import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class CryptoUtils {

    public static String desEncrypt(String inputStr, String deskey){
        try {
            inputStr = reverseString(inputStr);
            // Only the first eight characters of the key are used. A key shorter than eight
            // characters throws here and goes to the catch.
            String key = deskey.substring(0, 8);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            DESKeySpec desKeySpec = new DESKeySpec(key.getBytes("UTF-8"));
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secureKey = secretKeyFactory.generateSecret(desKeySpec);
            // The key bytes are also used as the CBC initialisation vector.
            IvParameterSpec iv = new IvParameterSpec(key.getBytes("UTF-8"));
            cipher.init(Cipher.ENCRYPT_MODE, secureKey, iv);
            byte[] clearText = inputStr.getBytes("UTF-8");
            byte[] encrypedPwdBytes = cipher.doFinal(clearText);
            return toHex(encrypedPwdBytes);
        } catch (Exception e) {
            RyLog.e(e.toString());
            return inputStr;
        }
    }

    public static String reverseString(String value) {
        return new StringBuilder(value).reverse().toString();
    }

    public static String toHex(byte[] buf) {
        StringBuilder sb = new StringBuilder();
        // A null buffer skips the loop and yields an empty string.
        for (int i = 0; buf != null && i < buf.length; i++) {
            String s =
                    Integer.toHexString(buf[i] & 0xFF);
            if (s.length() == 1) {
                sb.append('0');
            }
            sb.append(s);
        }
        return sb.toString().toUpperCase(Locale.CHINA);
    }
}
