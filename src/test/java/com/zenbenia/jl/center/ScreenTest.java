/*
 * Checks, after a plain start with no saved user, that the header, the four order entries, the
 * two-page banner and the eight-item services grid are in place once their images have loaded.
 */
package com.zenbenia.jl.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zenbenia.jl.AppTest;

import org.junit.Test;

import java.io.FileOutputStream;

/**
 * The start: MainActivity shows the personal centre, which is also drawn to target/screen.png.
 */
public class ScreenTest extends AppTest {

    @Test
    public void showsThePersonalCentre() throws Exception {
        start();
        MyFragment my = my();
        // The header is the row of my_parent_recycler.
        assertSame(activity.findViewById(R.id.my_parent_recycler), ((View) my.mHolder.getParent()).getParent());
        // Images load on other threads, so the checks below wait until the avatar is a bitmap and
        // the second banner page has a drawable.
        waitFor(() -> my.mIcon.getDrawable() instanceof BitmapDrawable
                && ((ImageView) my.mBanner.getChildAt(1)).getDrawable() != null);
        Bitmap avatar = ((BitmapDrawable) my.mIcon.getDrawable()).getBitmap();
        assertEquals(Color.rgb(150, 150, 150), avatar.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2));
        assertEquals("立即登录/注册", my.mPhone.getText().toString());
        assertEquals("0.0", my.mMoney.getText().toString());
        assertEquals("提现", my.mTixian.getText().toString());
        for (TextView order : new TextView[]{my.mOrderAdd, my.mOrderComing, my.mOrderIn, my.mOrderFail}) {
            // Index 1 of the compound drawables is the top one, so each order entry needs an icon
            // above its text.
            assertNotNull(order.getCompoundDrawables()[1]);
        }
        assertEquals(2, my.mBanner.getAdapter().getCount());
        assertNotNull(((ImageView) my.mBanner.getChildAt(0)).getDrawable());
        assertEquals(8, my.mServRecycler.getChildCount());
        // Eight items in four columns make two rows.
        assertEquals(4, ((GridLayoutManager) my.mServRecycler.getLayoutManager()).getSpanCount());
        assertEquals("消息中心", ((TextView) my.mServRecycler.getChildAt(2).findViewById(R.id.my_serv_name)).getText());

        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the saved image matches the
        // simulated screen.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
