/*
 * Hosts one ad inside a Tangram cell. On construction it asks AdManager for an ad 94 percent of
 * the screen wide and, when one arrives, makes it the view's only child. Loading happens once,
 * from the constructor. All three lifecycle callbacks are empty, so binding a cell neither reloads
 * nor clears the ad. The view is full width, wraps its content and keeps a 5-pixel minimum height
 * while empty.
 */
package com.zenbenia.jl.main.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zenbenia.jl.core.ad.AdCallback;
import com.zenbenia.jl.core.ad.AdManager;
import com.zenbenia.jl.core.base.BaseApplication;
import com.zenbenia.jl.core.util.AppUtils;
import com.zenbenia.jl.core.util.ScreenConfig;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class AdvContentView extends RelativeLayout implements ITangramViewLifeCycle {

    private int screenWidth;

    public AdvContentView(Context context) {
        this(context, null);
    }

    public AdvContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdvContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setMinimumHeight(5);

        // screenWidth has to be read before loadAdvertisement, which sizes the ad from it.
        screenWidth = ScreenConfig.getInstance().screenWidth;
        loadAdvertisement(this);
    }

    private void loadAdvertisement(final RelativeLayout container) {
        // Ads are only requested on Wi-Fi
        if (AppUtils.getNetworkType(getContext()) != ConnectivityManager.TYPE_WIFI) {
            // Off Wi-Fi no request is made and the view stays empty at its minimum height.
            return;
        }
        AdManager.getInstance(BaseApplication.getInstance())
                .loadAd(0, 1, (int) (screenWidth * 0.94), new AdCallback() {
                    @Override
                    public void onAdLoaded(View view) {
                        super.onAdLoaded(view);

                        if (container != null) {
                            // Clearing before adding keeps at most one ad child, even if this
                            // callback fires more than once.
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }

                    @Override
                    public void onAdFailed() {
                        super.onAdFailed();
                        if (container != null) {
                            // A failed load also removes any earlier ad and leaves the empty
                            // minimum-height view.
                            container.removeAllViews();
                        }
                    }
                });
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    @Override
    public void postBindView(BaseCell cell) {

    }
}
