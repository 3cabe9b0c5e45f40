/*
 * A ButterKnife view binding that fills three fields of a TabViewPageView from a source view by
 * id, then clears them on unbind. The constructor does the binding, and unbind may run only once
 * after it.
 */
package com.zenbenia.jl.main.view;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbenia.jl.core.view.indicator.MagicIndicator;
import com.zenbenia.jl.main.R;

public class TabViewPageView_ViewBinding implements Unbinder {
    private TabViewPageView target;

    @UiThread
    public TabViewPageView_ViewBinding(TabViewPageView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the field when the id is missing or
        // the view has another type.
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.tj_magic_indicator, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.tj_view_pager, "field 'mViewPager'", ViewPager.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.tj_scroll_view, "field 'scrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabViewPageView target = this.target;
        if (target == null) {
            // target is set to null after the first unbind, so a second call reaches this branch
            // and throws.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mIndicator = null;
            target.mViewPager = null;
            target.scrollView = null;
        }
    }
}
