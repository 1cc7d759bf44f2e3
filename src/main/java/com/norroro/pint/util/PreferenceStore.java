/*
 * Wraps one private SharedPreferences file; reads return defValue when the key is absent, and
 * writes use apply, which saves to disk in the background.
 */
package com.norroro.pint.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Strings kept in the SharedPreferences file of the given name. */
public class PreferenceStore {
    private final SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
