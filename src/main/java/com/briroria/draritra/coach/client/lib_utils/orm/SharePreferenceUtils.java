/*
 * Wraps one SharedPreferences file named after the package and turns string resource ids into
 * keys.
 */
package com.briroria.draritra.coach.client.lib_utils.orm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences, keyed by string resource ids: the key is the string's text. A
 * value is read in the type of its default (String, Boolean, Integer, Long or Float).
 */
public class SharePreferenceUtils {

    private final Context mContext;
    private final SharedPreferences mPreferences;

    public SharePreferenceUtils(Context context) {
        // The application context is kept when there is one, so holding this object does not hold
        // an activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A private file named by the package, so every instance reads and writes the same store.
        mPreferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
    }

    public Object get(int keyResId, Object defaultValue) {
        String key = mContext.getString(keyResId);
        // The default's type picks the getter; reading a key stored in another type makes
        // SharedPreferences throw ClassCastException.
        if (defaultValue instanceof Boolean) {
            return mPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return mPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return mPreferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return mPreferences.getFloat(key, (Float) defaultValue);
        }
        // Any other default, for example a Double 1.5, is read as a String with default "1.5", and
        // a null default gives null when the key is absent.
        return mPreferences.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    /**
     * A null value removes the key.
     */
    public void put(int keyResId, Object value) {
        String key = mContext.getString(keyResId);
        SharedPreferences.Editor editor = mPreferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types are stored through toString, so a Double put here reads back only with a
            // String default.
            editor.putString(key, value.toString());
        }
        // apply writes to disk in the background, while get sees the new value at once.
        editor.apply();
    }

    public void remove(int keyResId) {
        mPreferences.edit().remove(mContext.getString(keyResId)).apply();
    }
}
