/*
 * Base for the app's Robolectric tests. Before each test a fresh StandInServer is started at the
 * app's api_url, and it is stopped after the test. start() builds MainActivity through a
 * controller that subclasses keep, so they can reach the activity, its MyFragment and the server's
 * data. waitFor and settle pump the main looper while real time passes, because network answers
 * arrive on other threads and are posted back to the main thread.
 */
package com.zenbenia.jl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenbenia.jl.center.MyFragment;
import com.zenbenia.jl.core.bean.user.UserBean;
import com.zenbenia.jl.core.presenter.UserPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Starts the stand-in server; start() launches MainActivity as the launcher does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    protected StandInServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(RuntimeEnvironment.getApplication().getString(R.string.api_url));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected MainActivity start() {
        return start(a -> { });
    }

    /** created sees the activity before its fragment makes its view. */
    protected MainActivity start(Consumer<MainActivity> created) {
        controller = Robolectric.buildActivity(MainActivity.class).create();
        activity = controller.get();
        // The callback runs between create() and start(), so anything it sets is in place before
        // the rest of the lifecycle runs.
        created.accept(activity);
        controller.start().postCreate(null).resume().visible();
        return activity;
    }

    protected MyFragment my() {
        // Takes the fragment held in the activity's content container; the cast fails if that
        // fragment is not a MyFragment.
        return (MyFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    protected static void saveUser(String pid, String utoken, String phone, long points) {
        UserBean user = new UserBean();
        user.setPid(pid);
        user.setUtoken(utoken);
        user.setPhone(phone);
        user.setPoints(points);
        new UserPresenter().saveUser(user);
    }

    /** Runs the main looper until condition holds: answers come from other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Fails the test after ten seconds of real time; each round idles the main looper for 10
        // ms of shadow time and then sleeps 10 ms so other threads can make progress.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Gives the other threads time to answer, running the main looper meanwhile. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 300;
        // Never fails: the condition only turns true 300 ms later, so this is a fixed pause during
        // which the looper keeps running.
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
