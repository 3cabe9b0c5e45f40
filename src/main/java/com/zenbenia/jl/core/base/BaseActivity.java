/*
 * Base of every screen here: an AppCompat activity holding a message count, which is zero until it
 * is set.
 */
package com.zenbenia.jl.core.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    private int messageCount;

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getMessageCount() {
        return messageCount;
    }
}
