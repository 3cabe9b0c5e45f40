/*
 * Lets a vertical RecyclerView share gestures with nested scrolling children.
 * onInterceptTouchEvent can leave mostly sideways drags to the child under the finger. The
 * nested-scroll callbacks take whatever vertical scroll a child leaves over. Callers flip three
 * switches, and the conflict and child-chain flags are plain fields read on every event.
 */
package com.zenbenia.jl.core.view.adsortbent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list that holds scrolling children and shares scrolling with them.
 */
public class ParentRecyclerView extends RecyclerView {

    private boolean enableConflict, enableChildChain;
    private float downX, downY;

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** When on, a drag that goes more across than down is left to the child under it. */
    public void setEnableConflict(boolean enable) {
        enableConflict = enable;
    }

    /** Whether this list hands the scroll it does not use on to the views around it. */
    public void setEnableParentChain(boolean enable) {
        setNestedScrollingEnabled(enable);
    }

    /** Whether the vertical scroll that a nested child does not use scrolls this list. */
    public void setEnableChildChain(boolean enable) {
        enableChildChain = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The down point is recorded and still passed to super, so every later move is measured
        // from the latest down; e.g. down at (100,100) and a move to (160,120) give 60 across
        // against 20 down, which counts as sideways.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (enableConflict && e.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(e.getX() - downX) > Math.abs(e.getY() - downY)) {
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return enableChildChain && (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Only the vertical leftover is applied; horizontal leftovers are dropped.
        scrollBy(0, dyUnconsumed);
    }
}
