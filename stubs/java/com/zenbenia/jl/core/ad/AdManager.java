// Plain stand-in for the ad network, which is not rebuilt: every request is answered, on the main
// looper, with a placeholder view of the asked width; a tap on it closes it.
package com.zenbenia.jl.core.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdManager {

    private final Context context;

    private AdManager(Context context) {
        this.context = context;
    }

    public static AdManager get(Context context) {
        return new AdManager(context);
    }

    public static AdManager getInstance(Context context) {
        return new AdManager(context);
    }

    public void loadBanner(int type, int count, int width, final AdCallback callback) {
        answer(width, callback, true);
    }

    public void loadAd(int type, int count, int width, final AdCallback callback) {
        answer(width, callback, false);
    }

    private void answer(final int width, final AdCallback callback, final boolean banner) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TextView view = new TextView(context);
                view.setLayoutParams(new ViewGroup.LayoutParams(width, width / 5));
                view.setGravity(Gravity.CENTER);
                view.setBackgroundColor(Color.LTGRAY);
                view.setTextColor(Color.BLACK);
                view.setText("AD  ×");
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onClose();
                    }
                });
                if (banner) {
                    callback.onLoaded(view);
                } else {
                    callback.onAdLoaded(view);
                }
            }
        });
    }
}
