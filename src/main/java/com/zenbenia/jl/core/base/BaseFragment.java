package com.zenbenia.jl.core.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenbenia.jl.core.util.ScreenConfig;

import butterknife.Unbinder;

/**
 * Base of the fragments. onCreate records the screen size, the base unit and the status-bar
 * height. onDestroyView releases the view binding that a subclass stores in unbinder. The layout
 * id and the init hooks are for subclasses to supply.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * All four are in px. topOffset is the status-bar height, or 0 when the platform exposes no
     * such dimension.
     */
    protected int screenWidth, screenHeight, baseSize, topOffset;
    /**
     * Set by a subclass when it binds its views. It is undone and nulled once per view, since an
     * Unbinder throws when unbound twice.
     */
    protected Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenWidth = ScreenConfig.getInstance().screenWidth;
        baseSize = ScreenConfig.getInstance().baseUnit;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The content starts below the status bar.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 for an unknown resource, and 0 here means no offset.
        topOffset = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initServices() {
    }

    protected void initPresenters() {
    }

    protected View findView(View parent, int id) {
        return parent.findViewById(id);
    }
}
