/*
 * Drives MyFragment's header through saved-user, server and screen-result states, and checks which
 * requests reach the server. A saved user is shown at once. The fragment then asks /company and
 * /user/info and replaces both the header and the saved record with the server's answer.
 * Incomplete or refused users end in the logged-out header.
 */
package com.zenbenia.jl.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenbenia.jl.AppTest;
import com.zenbenia.jl.cmp.LoginActivity;
import com.zenbenia.jl.core.presenter.UserPresenter;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class LoginStateTest extends AppTest {

    private boolean asked(String path) {
        // Matches by prefix, so a path that carries a query string also counts.
        return server.requests.stream().anyMatch(r -> r.startsWith(path));
    }

    private void assertLoggedOut() {
        assertTrue(my().mIcon.isEnabled());
        assertEquals("立即登录/注册", my().mPhone.getText().toString());
        assertEquals("0.0", my().mMoney.getText().toString());
    }

    @Test
    public void withoutACompleteSavedUserIsLoggedOutAndAsksNothing() throws Exception {
        // The null entry saves nothing; each other row blanks one of pid, utoken and phone, and is
        // saved over the previous row before its start.
        String[][] users = {null, {"", "t100", "13800000000"}, {"p100", "", "13800000000"}, {"p100", "t100", ""}};
        for (String[] user : users) {
            if (user != null) {
                saveUser(user[0], user[1], user[2], 1234);
            }
            start();
            // The messages request shows that loading has run; settle then gives any user request
            // time to appear.
            waitFor(() -> asked("/messages"));
            settle();
            assertLoggedOut();
            assertFalse(asked("/company") || asked("/user"));
            controller.destroy();
        }
    }

    @Test
    public void savedUserShowsAtOnceThenTheServersRecord() throws Exception {
        saveUser("p100", "t100", "13800000000", 1234);
        String[] atOnce = new String[3];
        // The lifecycle callback reads the header as soon as the fragment's view exists, before
        // any server answer can arrive.
        start(a -> a.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                MyFragment my = (MyFragment) f;
                atOnce[0] = my.mPhone.getText().toString();
                atOnce[1] = my.mMoney.getText().toString();
                atOnce[2] = String.valueOf(my.mIcon.isEnabled());
            }
        }, false));
        assertEquals("13800000000", atOnce[0]);
        // 1234 saved points show as 12.34, so the money shown is the points divided by 100, with
        // two decimals.
        assertEquals("12.34", atOnce[1]);
        assertEquals("false", atOnce[2]);

        waitFor(() -> my().mPhone.getText().toString().equals("13900001111"));
        assertEquals("50.00", my().mMoney.getText().toString());
        assertFalse(my().mIcon.isEnabled());
        // The company request must come before the user request, which carries the saved pid and
        // token and an encoded city name.
        assertTrue(server.requests.indexOf("/company") < server.requests.indexOf("/user/info?pid=p100&utoken=t100&cname=%E6%9D%AD%E5%B7%9E"));
        assertEquals("13900001111", new UserPresenter().getUser().getPhone());
    }

    @Test
    public void refusedUserIsLoggedOutAndClearedAndAnUnknownCityIsNone() throws Exception {
        // With no cities known, the user request sends cname=none, and the server's refusal of the
        // old token must clear the saved user.
        server.data.getJSONObject("cities").clear();
        saveUser("p100", "old", "13800000000", 1234);
        start();
        waitFor(() -> new UserPresenter().getUser() == null);
        assertTrue(server.requests.contains("/user/info?pid=p100&utoken=old&cname=none"));
        assertTrue(my().mIcon.isEnabled());
        assertEquals("0.0", my().mMoney.getText().toString());
    }

    @Test
    public void resultsOfLoginAndSettings() throws Exception {
        start();
        ShadowActivity screens = shadowOf(activity);
        my().mPhone.performClick();
        // A 789 result with state true and a bean JSON logs in from that bean; its 250 points show
        // as 2.50.
        screens.receiveResult(screens.getNextStartedActivityForResult().intent, 789, new Intent().putExtra("state", true)
                .putExtra("bean", "{\"pid\":\"p9\",\"utoken\":\"t9\",\"phone\":\"13700000000\",\"points\":250}"));
        assertEquals("13700000000", my().mPhone.getText().toString());
        assertEquals("2.50", my().mMoney.getText().toString());

        // A result that carries only checked leaves the header as it was.
        screens.receiveResult(openSettings(), 456, new Intent().putExtra("checked", true));
        assertEquals("13700000000", my().mPhone.getText().toString());

        // After a 890 result with state false, tapping the order entry must lead to the login
        // screen.
        screens.receiveResult(openSettings(), 890, new Intent().putExtra("state", false));
        settle();
        my().mOrderAdd.performClick();
        Intent login = screens.getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        saveUser("p100", "t100", "13800000000", 1234);
        // With a complete user saved, a 900 result with state true makes the fragment load the
        // server's record.
        screens.receiveResult(login, 900, new Intent().putExtra("state", true));
        waitFor(() -> my().mPhone.getText().toString().equals("13900001111"));

        new UserPresenter().clearUser();
        screens.receiveResult(openSettings(), 999, new Intent().putExtra("logout", true));
        assertLoggedOut();

        screens.receiveResult(openSettings(), 999, new Intent().putExtra("login", true));
        assertEquals(LoginActivity.class.getName(), screens.getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The login extra must start exactly one screen.
        assertNull(screens.getNextStartedActivityForResult());
    }

    private Intent openSettings() {
        // Position 5 of the services grid opens the settings screen for a result; results are then
        // delivered against its intent.
        my().mServRecycler.findViewHolderForAdapterPosition(5).itemView.performClick();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }
}
