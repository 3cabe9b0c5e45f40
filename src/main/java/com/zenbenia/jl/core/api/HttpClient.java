/*
 * Runs each GET on a new thread of its own and delivers the result to a StringCallback on the main
 * looper. On a 200 the callback gets the whole body decoded as UTF-8; otherwise it gets the status
 * and the exception. Calls share no state, so several requests run at once and their answers
 * arrive in completion order. url() reads api_url through BaseApplication, so that application
 * must already be created.
 */
package com.zenbenia.jl.core.api;

import android.os.Handler;
import android.os.Looper;

import com.zenbenia.jl.core.R;
import com.zenbenia.jl.core.base.BaseApplication;
import com.zenbenia.jl.core.callback.http.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GET on a thread of its own; the answer is posted to the main looper.
 */
public class HttpClient {

    /** The URL of a service path under the api_url setting. */
    public static String url(String path) {
        // Plain concatenation with no separator added or encoding applied, so the path is appended
        // exactly as given.
        return BaseApplication.getInstance().getString(R.string.api_url) + path;
    }

    public static void get(final String url, final StringCallback callback) {
        // Bound to the main looper whatever thread calls get, so both callbacks always run on the
        // UI thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                // Stays -1 when the failure comes before any status is read, for example an
                // unknown host or a connect timeout; onError then receives -1.
                int code = -1;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    code = connection.getResponseCode();
                    // Any status but 200, such as 401 or 204, is turned into an IOException so
                    // that it takes the error path carrying that code.
                    if (code != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + code);
                    }
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    try (InputStream in = connection.getInputStream()) {
                        byte[] buffer = new byte[4096];
                        // The body is collected whole before decoding, so a multi-byte character
                        // split across two 4096-byte reads still decodes correctly.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    final String body = out.toString("UTF-8");
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(body);
                        }
                    });
                } catch (final IOException e) {
                    final int status = code;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(status, e);
                        }
                    });
                }
            }
        }.start();
    }
}
