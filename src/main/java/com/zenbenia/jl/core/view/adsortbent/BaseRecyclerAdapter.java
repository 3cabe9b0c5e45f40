/*
 * Shows a fixed list of views, one per row and each as wide as the list. Every position has its
 * own view type, so a row is created once and never rebound with other content.
 */
package com.zenbenia.jl.core.view.adsortbent;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One full-width row for each of the given views, in their order.
 */
public class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<View> views;
    /**
     * Read when a row is created, so it must be set before the list first lays out, or existing
     * rows keep the old margin.
     */
    private int gap;

    public BaseRecyclerAdapter(List<View> views) {
        this.views = views;
    }

    /** The gap in px below each row. */
    public void setItemGap(int gap) {
        this.gap = gap;
    }

    @Override
    public int getItemViewType(int position) {
        // The position itself is the view type, so position 2 always gets views.get(2) and no
        // holder is reused for another row.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = views.get(viewType);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = gap;
        // Replaces any layout params the view had, giving it full width, wrap-content height and
        // the gap as its bottom margin.
        view.setLayoutParams(layoutParams);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return views.size();
    }
}
