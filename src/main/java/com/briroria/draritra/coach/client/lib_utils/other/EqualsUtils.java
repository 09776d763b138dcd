package com.briroria.draritra.coach.client.lib_utils.other;

public class EqualsUtils {

    /**
     * Null-safe equals: two nulls are equal, a null and a value are not.
     */
    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
