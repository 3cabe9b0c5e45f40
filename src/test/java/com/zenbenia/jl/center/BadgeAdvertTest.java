/*
 * Checks the message badge on the services grid and the advert in MyFragment against the server's
 * answers. It also covers the cases where the server is gone and where it answers only after the
 * screen is destroyed.
 */
package com.zenbenia.jl.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.zenbenia.jl.AppTest;
import com.zenbenia.jl.R;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public class BadgeAdvertTest extends AppTest {

    private int badge() {
        // Position 2 of the services grid holds the message entry; this returns the visibility of
        // its badge view.
        return my().mServRecycler.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.my_serv_badge).getVisibility();
    }

    @Test
    public void messageBadgeAndCount() throws Exception {
        start();
        waitFor(() -> activity.getMessageCount() == 2 && badge() == View.VISIBLE);
        controller.destroy();

        server.data.put("messages", new JSONArray());
        // Presetting 5 in the creation callback makes the reset observable: an empty message list
        // must bring the count to 0 and hide the badge.
        start(a -> a.setMessageCount(5));
        waitFor(() -> activity.getMessageCount() == 0);
        assertEquals(View.GONE, badge());
        controller.destroy();

        // With the server stopped, the failed request must also leave the count at 0 and the badge
        // hidden.
        server.stop();
        start(a -> a.setMessageCount(5));
        waitFor(() -> activity.getMessageCount() == 0);
        assertEquals(View.GONE, badge());
    }

    @Test
    public void advertShowsUnlessTheFlagIsOffAndClosesOnATap() throws Exception {
        start();
        waitFor(() -> my().mAdvContent.getChildCount() == 1);
        my().mAdvContent.getChildAt(0).performClick();
        assertEquals(0, my().mAdvContent.getChildCount());
        controller.destroy();

        // An ad_flag of 0 in the config preferences turns the advert off for the next start.
        activity.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putInt("ad_flag", 0).commit();
        start();
        settle();
        assertEquals(0, my().mAdvContent.getChildCount());
    }

    @Test
    public void aMessageListAfterTheScreenIsGoneReachesNoCallback() throws Exception {
        server.stop();
        int port = URI.create(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.api_url)).getPort();
        // A bare socket takes over the api port, so the test decides when the messages request
        // gets its answer.
        try (ServerSocket late = new ServerSocket(port, 5, InetAddress.getByName("127.0.0.1"))) {
            late.setSoTimeout(10000);
            start();
            MyServAdapter services = (MyServAdapter) my().mServRecycler.getAdapter();
            controller.pause().stop().destroy();
            try (Socket client = late.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                assertEquals("GET /messages HTTP/1.1", request.readLine());
                // Reads the request header lines up to the blank line that ends them, then replies
                // with one message.
                while (!request.readLine().isEmpty()) {
                }
                client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 4\r\nConnection: close\r\n\r\n[{}]".getBytes(StandardCharsets.UTF_8));
            }
            settle();
            // The one-message answer arrived after destroy, so the service item's badge flag must
            // still be false.
            assertFalse(services.getData().get(2).isBadge());
        }
    }
}
