/*
 * An empty screen; all of its behaviour comes from BaseActivity.
 */
package com.zenbenia.jl.center;

import com.zenbenia.jl.core.base.BaseActivity;

public class FreeGetActivity extends BaseActivity {
}
