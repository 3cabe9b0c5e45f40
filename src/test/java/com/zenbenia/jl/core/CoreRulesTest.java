/*
 * Checks two core view rules without starting an activity. RoundCornerTransform must clear only
 * the corners it is told to round. ParentRecyclerView must give up sideways drags and accept
 * nested vertical scroll as its switches say.
 */
package com.zenbenia.jl.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.zenbenia.jl.AppTest;
import com.zenbenia.jl.core.glide.RoundCornerTransform;
import com.zenbenia.jl.core.view.adsortbent.ParentRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CoreRulesTest extends AppTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void roundCornerTransformRoundsOnlyTheChosenCorners() {
        Bitmap square = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.BLUE);
        // With true,false,false,true, the pixels at (0,0) and (39,39) turn transparent while
        // (39,0), (0,39) and the centre stay as drawn, so the flags run top-left, top-right,
        // bottom-left, bottom-right.
        Bitmap round = new RoundCornerTransform(context, 10).setCorners(true, false, false, true)
                .transform(context, BitmapResource.obtain(square, Glide.get(context).getBitmapPool()), 40, 40).get();
        assertEquals(0, Color.alpha(round.getPixel(0, 0)));
        assertEquals(255, Color.alpha(round.getPixel(39, 0)));
        assertEquals(255, Color.alpha(round.getPixel(0, 39)));
        assertEquals(0, Color.alpha(round.getPixel(39, 39)));
        assertEquals(Color.BLUE, round.getPixel(20, 20));
    }

    @Test
    public void parentRecyclerLeavesSidewaysDragsToChildrenAndTakesTheirScroll() {
        ParentRecyclerView list = new ParentRecyclerView(context, null);
        list.setLayoutManager(new LinearLayoutManager(context));
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0);
        // The move goes 60 across and 20 down from the down point, so it counts as sideways.
        MotionEvent across = MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 160, 120, 0);
        for (boolean conflict : new boolean[]{true, false}) {
            list.setEnableConflict(conflict);
            list.onInterceptTouchEvent(down);
            // With conflict on, the list declines the move; with it off, the plain RecyclerView
            // handling is expected to take it.
            assertEquals(!conflict, list.onInterceptTouchEvent(across));
        }
        list.setEnableChildChain(true);
        // The list itself stands as child and target; only the flag and the vertical axis decide
        // the answer.
        assertTrue(list.onStartNestedScroll(list, list, View.SCROLL_AXIS_VERTICAL));
        list.setEnableChildChain(false);
        assertFalse(list.onStartNestedScroll(list, list, View.SCROLL_AXIS_VERTICAL));
    }
}
