/*
 * An empty screen; all of its behaviour comes from BaseActivity.
 */
package com.zenbenia.jl.cmp;

import com.zenbenia.jl.core.base.BaseActivity;

public class LoginActivity extends BaseActivity {
}
