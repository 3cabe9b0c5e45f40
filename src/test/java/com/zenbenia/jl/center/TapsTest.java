/*
 * Taps each clickable part of MyFragment and checks three things: which screen opens, whether it
 * was opened for a result, and which counters in the stat preferences go up. tap() reduces every
 * tap to at most one started screen, so the tests can compare intents one at a time.
 */
package com.zenbenia.jl.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zenbenia.jl.AppTest;
import com.zenbenia.jl.cmp.CollectActivity;
import com.zenbenia.jl.cmp.ExchangeActivity;
import com.zenbenia.jl.cmp.HistoryActivity;
import com.zenbenia.jl.cmp.HtmlActivity;
import com.zenbenia.jl.cmp.InfoActivity;
import com.zenbenia.jl.cmp.LoginActivity;
import com.zenbenia.jl.cmp.MessageActivity;
import com.zenbenia.jl.cmp.OrderCommitActivity;
import com.zenbenia.jl.cmp.OrderListActivity;
import com.zenbenia.jl.cmp.SchoolActivity;
import com.zenbenia.jl.cmp.SettingActivity;
import com.zenbenia.jl.cmp.ShareActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

public class TapsTest extends AppTest {

    private SharedPreferences stat() {
        return activity.getSharedPreferences("stat", Context.MODE_PRIVATE);
    }

    /** Taps view and gives the one screen that it opened, or null. */
    private Intent tap(View view) throws Exception {
        view.performClick();
        // Idling the main looper lets any posted click work run before the started screens are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        // A second started screen fails here, so each tap may open at most one.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // The request code is copied into the intent as an extra; a plain start is recorded with
        // code -1, which assertScreen reads as not for a result.
        return opened == null ? null : opened.intent.putExtra("requestCode", opened.requestCode);
    }

    /** A screen opened for a result has a request code of the fragment's own. */
    private static void assertScreen(Class<?> screen, boolean forResult, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(forResult, intent.getIntExtra("requestCode", -1) != -1);
    }

    @Test
    public void loggedOutHeaderTapsGoToLoginAndTheFreeBannerAsksToLogIn() throws Exception {
        start();
        MyFragment my = my();
        for (View view : new View[]{my.mIcon, my.mPhone, my.mTixian, my.mOrderAdd, my.mOrderComing, my.mOrderIn, my.mOrderFail}) {
            // While logged out, every header view and order entry opens the login screen for a
            // result.
            assertScreen(LoginActivity.class, true, tap(view));
        }
        assertNull(tap(my.mBanner.getChildAt(0)));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The refused banner tap records no counters at all.
        assertEquals(0, stat().getAll().size());
    }

    @Test
    public void loggedInHeaderTapsAndTheFreeBanner() throws Exception {
        saveUser("p100", "t100", "13800000000", 1234);
        start();
        MyFragment my = my();
        waitFor(() -> my.mPhone.getText().toString().equals("13900001111"));
        assertNull(tap(my.mPhone));
        // While logged in, the phone tap opens nothing and only counts click_0.
        assertEquals(1, stat().getInt("click_0", 0));
        assertScreen(ExchangeActivity.class, false, tap(my.mTixian));
        assertScreen(OrderCommitActivity.class, false, tap(my.mOrderAdd));
        View[] lists = {my.mOrderComing, my.mOrderIn, my.mOrderFail};
        // The three order lists get type 1 to 3 in the order coming, in, fail.
        for (int type = 1; type <= 3; type++) {
            Intent intent = tap(lists[type - 1]);
            assertScreen(OrderListActivity.class, false, intent);
            assertEquals(type, intent.getIntExtra("type", 0));
        }
        assertScreen(FreeGetActivity.class, false, tap(my.mBanner.getChildAt(0)));
    }

    @Test
    public void otherAppBannerOpensItOrTheMarket() throws Exception {
        start();
        FragmentManager fm = activity.getSupportFragmentManager();
        // Detaching and attaching rebuilds the fragment's view; the banner must still have both
        // pages after the rebuild.
        fm.beginTransaction().detach(my()).commitNow();
        fm.beginTransaction().attach(my()).commitNow();
        assertEquals(2, my().mBanner.getAdapter().getCount());
        waitFor(() -> my().mBanner.getChildCount() == 2);
        View page = my().mBanner.getChildAt(1);
        // Page 1 points at another app; while that app is not installed, the tap opens its market
        // page and counts event_2 once.
        Intent market = tap(page);
        assertEquals("正在跳转应用市场", ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.ninefun.yhg"), market.getData());
        assertEquals(1, stat().getInt("event_2", 0));

        ComponentName main = new ComponentName("com.ninefun.yhg", "com.ninefun.yhg.Main");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering a launcher activity for that package makes the next tap open the app itself
        // and count event_2 a second time.
        packages.addIntentFilterForActivity(main, launcher);
        assertEquals(main, tap(page).getComponent());
        assertEquals("正在打开淘淘集", ShadowToast.getTextOfLatestToast());
        assertEquals(2, stat().getInt("event_2", 0));
    }

    @Test
    public void servicesOpenTheirScreensAndCountClicks() throws Exception {
        start();
        Class<?>[] screens = {HistoryActivity.class, CollectActivity.class, MessageActivity.class, HtmlActivity.class,
                InfoActivity.class, SettingActivity.class, ShareActivity.class, SchoolActivity.class};
        // Counter suffix for each grid position; 0 means the position counts nothing, which is the
        // case for settings at position 5.
        int[] clicks = {1, 2, 3, 7, 6, 0, 4, 5};
        for (int position = 0; position < 8; position++) {
            Intent intent = tap(my().mServRecycler.findViewHolderForAdapterPosition(position).itemView);
            // Only the message entry (2) and settings (5) are opened for a result.
            assertScreen(screens[position], position == 2 || position == 5, intent);
            if (clicks[position] > 0) {
                assertEquals(1, stat().getInt("click_" + clicks[position], 0));
            }
            if (position == 3) {
                assertEquals("隐私政策", intent.getStringExtra("title"));
                assertEquals("file:////android_asset/private.html", intent.getStringExtra("link"));
            }
        }
        // Seven positions count one click each, so exactly seven keys exist.
        assertEquals(7, stat().getAll().size());
    }
}
