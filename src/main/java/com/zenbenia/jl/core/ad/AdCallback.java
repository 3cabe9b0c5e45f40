/*
 * Every method is an empty default, so a listener overrides only the answers it cares about.
 */
package com.zenbenia.jl.core.ad;

import android.view.View;

/**
 * Answers of AdManager: onLoaded / onClose for a banner, onAdLoaded / onAdFailed for an ad.
 */
public class AdCallback {

    public void onLoaded(View view) {
    }

    public void onClose() {
    }

    public void onAdLoaded(View view) {
    }

    public void onAdFailed() {
    }
}
