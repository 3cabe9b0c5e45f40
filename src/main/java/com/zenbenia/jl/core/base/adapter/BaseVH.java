package com.zenbenia.jl.core.base.adapter;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A view holder whose setters return this, so that calls chain as they do in BaseViewHolder.
 */
public class BaseVH extends BaseViewHolder {

    public BaseVH(View view) {
        super(view);
    }

    public BaseVH setLayoutParams(int viewId, ViewGroup.LayoutParams layoutParams) {
        getView(viewId).setLayoutParams(layoutParams);
        return this;
    }

    /** Clips the view to a round-cornered outline, so a background set later is rounded too. */
    public BaseVH setRadius(int viewId, final float radius) {
        View view = getView(viewId);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The view's size is read each time the outline is asked for, so the rounding
                // follows later resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
        return this;
    }
}
