/*
 * An ImageSpan that places a drawable in text with the given vertical alignment.
 */
package com.zenbenia.jl.core.view;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An icon in a line of text.
 */
public class IconImageSpan extends ImageSpan {

    public IconImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }
}
