/*
 * Encodes with NO_WRAP, giving a single-line string that antiSerialize decodes with the same flag.
 */
package com.briroria.draritra.coach.client.lib_utils.io;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Java serialization to and from a Base64 string, for keeping beans in preferences. Both return
 * null when the object or text can't be turned over.
 */
public class SerializeUtils {

    public static String serialize(Serializable object) {
        // A null object gives null, the same result as a failure.
        if (object == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closed before toByteArray so that all buffered object data reaches the byte array.
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T antiSerialize(String text) {
        // Null or empty text gives null, so a missing preference reads as null.
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                // The cast is unchecked: a wrong T fails with ClassCastException at the caller,
                // not here.
                return (T) in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
