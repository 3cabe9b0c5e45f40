/*
 * Shows an image whose size comes from the Tangram cell. postBindView makes the width widthRatio
 * of the screen width and the height heightRatio base units, then loads imgUrl with Glide over a
 * placeholder. Clicks go to the cell through cellInited.
 */
package com.zenbenia.jl.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.zenbenia.jl.core.util.AppUtils;
import com.zenbenia.jl.core.util.ScreenConfig;
import com.zenbenia.jl.main.R;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class SingleImageView extends AppCompatImageView implements ITangramViewLifeCycle {

    public SingleImageView(Context context) {
        this(context, null);
    }

    public SingleImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_INSIDE);
        setAdjustViewBounds(true);
        // maxHeight applies only because adjustViewBounds is on; it caps the view at 5dp converted
        // to pixels.
        setMaxHeight(AppUtils.dp2px(getContext(), 5.0));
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
        String imgUrl = cell.optStringParam("imgUrl");
        double widthRatio = cell.optDoubleParam("widthRatio");
        double heightRatio = cell.optDoubleParam("heightRatio");
        // Both sizes are truncated to int: widthRatio 0.5 and heightRatio 1.5 on a 1080-pixel
        // screen with a baseUnit of 100 give 540 by 150 pixels.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) (ScreenConfig.getInstance().screenWidth * widthRatio), (int) (heightRatio * ScreenConfig.getInstance().baseUnit));
        setLayoutParams(layoutParams);
        Glide.with(getContext())
                .load(imgUrl)
                .placeholder(R.mipmap.ic_hq_timg)
                .into(this);
    }
}
