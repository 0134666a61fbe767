/*
 * Gives subclasses typed access, through protected overloads for String, int and long, to one
 * SharedPreferences file opened by name in private mode. Every setter opens its own editor and
 * calls apply, so reads see the value at once while the disk write happens in the background.
 */
package com.valnofen.creativemarketing.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按名字打开的SharedPreferences（MODE_PRIVATE）
 */
public class BaseSharePreference {
    private final SharedPreferences mSp;

    public BaseSharePreference(Context context, String name) {
        mSp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The default comes back only when the key is absent; a key stored under another type makes
     * SharedPreferences throw ClassCastException.
     */
    protected String getValue(String key, String def) {
        return mSp.getString(key, def);
    }

    protected int getValue(String key, int def) {
        return mSp.getInt(key, def);
    }

    protected long getValue(String key, long def) {
        return mSp.getLong(key, def);
    }

    protected void setValue(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    protected void setValue(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    protected void setValue(String key, long value) {
        mSp.edit().putLong(key, value).apply();
    }
}
