/*
 * Stores itself as the process-wide instance that the static helpers reach. Fresco is started once
 * here, before any screen is shown. getInstance returns null until onCreate has run.
 */
package com.zenbenia.jl.core.base;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zenbenia.jl.core.util.ScreenConfig;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Goes through ScreenConfig, which itself needs getInstance, so this works only after
     * onCreate.
     */
    public static int getScreenWidth() {
        return ScreenConfig.getInstance().screenWidth;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
    }
}
