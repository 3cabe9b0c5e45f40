/*
 * Helpers for amounts, the network type and dp-to-px conversion.
 */
package com.zenbenia.jl.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.math.BigDecimal;

public class AppUtils {

    /** Cents as a yuan string: 1234 gives "12.34". */
    public static String toAmountString(long cents) {
        // A scale of 2 places the point two digits from the right: 5 gives "0.05" and -5 gives
        // "-0.05".
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    /** The type of the active network (ConnectivityManager.TYPE_*), -1 with none. */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that exists but is not connected also counts as none and gives -1.
        return info == null || !info.isConnected() ? -1 : info.getType();
    }

    public static int dp2px(Context context, double dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // plus 0.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
