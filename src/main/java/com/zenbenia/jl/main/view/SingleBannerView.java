/*
 * Shows the banner image named by the cell's bicon parameter, loaded through Glide with the
 * launcher icon as placeholder. The image sits in a fixed box 95 percent of the screen wide and
 * 2.5 base units high, set at construction. cellInited routes clicks to the cell, and postBindView
 * loads the image on each bind.
 */
package com.zenbenia.jl.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.zenbenia.jl.core.util.ScreenConfig;
import com.zenbenia.jl.main.R;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class SingleBannerView extends AppCompatImageView implements ITangramViewLifeCycle {

    public SingleBannerView(Context context) {
        this(context, null);
    }

    public SingleBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        updateLayoutSize();
    }

    private void updateLayoutSize() {
        // Both sizes are truncated to int: a 1080-pixel screen and a baseUnit of 100 give a 1026
        // by 250 pixel box.
        setLayoutParams(new ViewGroup.LayoutParams((int) (ScreenConfig.getInstance().screenWidth * 0.95), (int) (ScreenConfig.getInstance().baseUnit * 2.5)));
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
        String bicon = cell.optStringParam("bicon");
        Glide.with(getContext())
                .load(bicon)
                .placeholder(R.mipmap.ic_launcher)
                .into(this);
    }
}
