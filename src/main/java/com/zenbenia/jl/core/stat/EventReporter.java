/*
 * Counts events through ClickCounter.increment in the shared "stat" preferences.
 */
package com.zenbenia.jl.core.stat;

import android.content.Context;

/**
 * Counts events by id in the "stat" preferences, under "event_" + id.
 */
public class EventReporter {

    public static void report(Context context, int id) {
        ClickCounter.increment(context, "event_" + id);
    }
}
