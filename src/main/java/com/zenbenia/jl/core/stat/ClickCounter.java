/*
 * Keeps per-code click counts in the "stat" preferences. EventReporter shares increment, and the
 * "click_" and "event_" prefixes keep the same number apart, e.g. click_3 and event_3.
 */
package com.zenbenia.jl.core.stat;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenbenia.jl.core.base.BaseApplication;

/**
 * Counts clicks by code in the "stat" preferences, under "click_" + code.
 */
public class ClickCounter {

    public static void count(int code) {
        increment(BaseApplication.getInstance(), "click_" + code);
    }

    static void increment(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("stat", Context.MODE_PRIVATE);
        // A missing key counts from 0, so the first click stores 1.
        preferences.edit().putInt(key, preferences.getInt(key, 0) + 1).apply();
    }
}
