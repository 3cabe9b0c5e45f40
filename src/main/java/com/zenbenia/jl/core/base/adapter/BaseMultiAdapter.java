/*
 * The row being bound is kept in bound before the quick adapter's binding runs. This lets convert
 * code call decorateViewById, which routes that row's view to the decorateView hook.
 */
package com.zenbenia.jl.core.base.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenbenia.jl.core.util.ScreenConfig;

import java.util.List;

/**
 * An adapter of one row layout; unitSize is the screen's base unit. decorateViewById hands a view of
 * the row being bound to decorateView.
 */
public abstract class BaseMultiAdapter<T> extends BaseQuickAdapter<T, BaseVH> {

    /**
     * An 18th of the screen width taken from ScreenConfig; for example, 1080 px gives 60.
     */
    protected final int unitSize = ScreenConfig.getInstance().baseUnit;
    private final Activity activity;
    private BaseVH bound;

    public BaseMultiAdapter(Activity activity, int layoutId, @Nullable List<T> data) {
        super(layoutId, data);
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH holder, int position) {
        // Set before super, which calls convert, so decorateViewById reaches the current row.
        // Before the first bind it is null, and there decorateViewById throws.
        bound = holder;
        super.onBindViewHolder(holder, position);
    }

    protected void decorateViewById(int viewId) {
        decorateView(bound.getView(viewId));
    }

    protected void decorateView(View view) {
    }
}
