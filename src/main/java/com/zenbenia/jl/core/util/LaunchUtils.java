/*
 * Starts another installed app by its package name.
 */
package com.zenbenia.jl.core.util;

import android.app.Activity;
import android.content.Intent;

public class LaunchUtils {

    /** Starts the launch intent of packageName, if it has one; path is not used. */
    public static void openApp(Activity activity, String packageName, String path) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        // Null when the package is not installed or has no launcher activity; then nothing
        // happens.
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
