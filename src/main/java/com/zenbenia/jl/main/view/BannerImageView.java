/*
 * Shows the image named by the cell's imgUrl parameter in a Fresco drawee view. The image is
 * centre-cropped in a box half the screen wide and a fifth of it high. Tangram's cellInited routes
 * clicks to the cell, and postBindView loads the image on each bind.
 */
package com.zenbenia.jl.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.zenbenia.jl.core.util.ScreenConfig;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class BannerImageView extends SimpleDraweeView implements ITangramViewLifeCycle {
    private int screenWidth;
    private String imageUrl;

    public BannerImageView(Context context) {
        this(context, null);
    }

    public BannerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenWidth = ScreenConfig.getInstance().screenWidth;
        // On a 1080-pixel screen the box is 540 by 216 pixels.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screenWidth / 2, screenWidth / 5);

        setScaleType(ScaleType.CENTER_CROP);
        setAdjustViewBounds(true);
        setLayoutParams(layoutParams);
    }

    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(cell);
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    @Override
    public void postBindView(BaseCell cell) {
        // Each bind sets a new URI, so a recycled view switches to the new cell's image.
        imageUrl = cell.optStringParam("imgUrl");
        setImageURI(imageUrl);
    }
}
