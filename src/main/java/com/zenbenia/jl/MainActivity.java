/*
 * Shows the personal centre by placing MyFragment over the whole content area of this activity.
 */
package com.zenbenia.jl;

import android.os.Bundle;

import com.zenbenia.jl.center.MyFragment;
import com.zenbenia.jl.core.base.BaseActivity;

/**
 * The launcher: shows the personal centre.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the FragmentManager restores MyFragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment()).commit();
        }
    }
}
