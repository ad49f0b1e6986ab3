/*
 * Wraps the app's default SharedPreferences, resolving an int key id to its string resource text
 * through the context on every read and write. Each write opens its own editor and applies it
 * asynchronously, so each put is a separate commit. A read returns the default when the key is
 * absent.
 */
package com.dradetor.eunkecitylib;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Key-value settings kept in the app's default SharedPreferences. A value is stored under the
 * text of a string resource id, or under a plain key.
 */
public class PreferenceStore {
    private final Context context;
    private final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Calls getString on every use, so the stored key follows the resource text; if the text
     * changes, earlier values stay under the old key.
     */
    private String key(int keyId) {
        return context.getString(keyId);
    }

    /**
     * Plain-key write; the int-id String overload delegates here.
     */
    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(int keyId, String value) {
        put(key(keyId), value);
    }

    public void put(int keyId, long value) {
        preferences.edit().putLong(key(keyId), value).apply();
    }

    public void put(int keyId, int value) {
        preferences.edit().putInt(key(keyId), value).apply();
    }

    public void put(int keyId, boolean value) {
        preferences.edit().putBoolean(key(keyId), value).apply();
    }

    public String getString(int keyId, String defValue) {
        return preferences.getString(key(keyId), defValue);
    }

    /**
     * The typed getters throw ClassCastException when the key holds another type, e.g. a value
     * written by put(int, int) and read with getLong.
     */
    public long getLong(int keyId, long defValue) {
        return preferences.getLong(key(keyId), defValue);
    }

    public int getInt(int keyId, int defValue) {
        return preferences.getInt(key(keyId), defValue);
    }

    public boolean getBoolean(int keyId, boolean defValue) {
        return preferences.getBoolean(key(keyId), defValue);
    }
}
