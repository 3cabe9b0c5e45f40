/*
 * Inflates tj_home_tab_view into this vertical LinearLayout at construction, giving a scroll view,
 * a tab indicator and a view pager inside a Tangram cell. Its three lifecycle callbacks are empty,
 * so binding a cell changes nothing here.
 */
package com.zenbenia.jl.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.zenbenia.jl.core.view.indicator.MagicIndicator;
import com.zenbenia.jl.main.R;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class TabViewPageView extends LinearLayout implements ITangramViewLifeCycle {

    /**
     * These fields are package-private so the ButterKnife binding class in the same package can
     * assign and clear them.
     */
    ScrollView scrollView;
    MagicIndicator mIndicator;
    ViewPager mViewPager;
    SparseArray<View> vSparseArray = new SparseArray<>();

    public TabViewPageView(Context context) {
        this(context, null);
    }

    public TabViewPageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabViewPageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    private void initViews() {
        // Inflating with this view as root attaches the layout's views as its children, which
        // findViewById then searches.
        LinearLayout.inflate(getContext(), R.layout.tj_home_tab_view, this);

        ScrollView scrollView = findViewById(R.id.tj_home_tab_scroll_view);
        MagicIndicator mIndicator = findViewById(R.id.tj_home_tab_view_magic_indicator);
        ViewPager mViewPager = findViewById(R.id.tj_home_tab_view_pager);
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
