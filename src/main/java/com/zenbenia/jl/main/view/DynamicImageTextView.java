/*
 * Is a Fresco drawee view registered as a Tangram cell view. Its constructors only pass through to
 * SimpleDraweeView, and its three lifecycle callbacks are empty, so it loads no image and takes no
 * clicks from the cell.
 */
package com.zenbenia.jl.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class DynamicImageTextView extends SimpleDraweeView implements ITangramViewLifeCycle {

    public DynamicImageTextView(Context context) {
        this(context, null);
    }

    public DynamicImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
