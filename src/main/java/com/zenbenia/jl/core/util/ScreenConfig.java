/*
 * Computes the screen width and the base unit once, from the application's display metrics, and
 * caches them. The width is fixed at the first call, so a later rotation does not change it.
 */
package com.zenbenia.jl.core.util;

import android.util.DisplayMetrics;

import com.zenbenia.jl.core.base.BaseApplication;

/**
 * Screen sizes in px. Layouts measure in baseUnit, an 18th of the screen width.
 */
public class ScreenConfig {

    private static ScreenConfig instance;

    public final int screenWidth;
    public final int baseUnit;

    private ScreenConfig(DisplayMetrics metrics) {
        screenWidth = metrics.widthPixels;
        // Integer division drops the remainder: 1080 gives 60, and 1081 also gives 60.
        baseUnit = screenWidth / 18;
    }

    public static synchronized ScreenConfig getInstance() {
        // Created lazily under the class lock, so the first caller fixes the values, and it needs
        // BaseApplication to exist.
        if (instance == null) {
            instance = new ScreenConfig(BaseApplication.getInstance().getResources().getDisplayMetrics());
        }
        return instance;
    }
}
