/*
 * Small app-wide helpers: toasts, package checks, the store page, the advert flag, and points
 * shown as amounts.
 */
package com.zenbenia.jl.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.zenbenia.jl.core.base.BaseApplication;

public class CommonUtils {

    public static void showToast(String text) {
        // Uses the application context, so it needs no activity, but it must be called on a thread
        // with a looper, such as the main thread.
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // A missing package throws NameNotFoundException, and that exception is the false
            // answer.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the app store's page of packageName; appName is what the user was told. */
    public static void openMarket(Context context, String appName, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK is needed when the context is not an activity. Without an app that handles
        // market: links, startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 1 shows adverts; it is 1 unless another value is stored under "ad_flag". */
    public static int getAdFlag(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("ad_flag", 1);
    }

    public static String formatPoints(long points) {
        // Shares the cents formatting, so 1234 points gives "12.34".
        return AppUtils.toAmountString(points);
    }
}
