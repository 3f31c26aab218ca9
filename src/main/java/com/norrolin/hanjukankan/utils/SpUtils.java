/*
 * Reads and writes string values in the app's private preferences file named in AppConfig.
 * getString returns "0" for a missing key, and putString writes synchronously through commit
 * before returning.
 */
package com.norrolin.hanjukankan.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

    public static String getString(Context ctx, String key) {
        SharedPreferences sp = ctx.getSharedPreferences(AppConfig.sharedPrefsName, Context.MODE_PRIVATE);
        return sp.getString(key, "0");
    }

    public static void putString(Context ctx, String key, String value) {
        SharedPreferences sp = ctx.getSharedPreferences(AppConfig.sharedPrefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }
}
