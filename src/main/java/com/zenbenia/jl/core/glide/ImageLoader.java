/*
 * Loads remote images with the goods-card rounding, passing a fixed radius to GlideUtils.
 */
package com.zenbenia.jl.core.glide;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoader {

    /** Loads url with the chosen corners rounded at 15 px, the radius of the goods cards. */
    public static void load(Context context, String url, boolean topLeft, boolean topRight,
                            boolean bottomLeft, boolean bottomRight, ImageView imageView) {
        GlideUtils.load(context, url, 15, topLeft, topRight, bottomLeft, bottomRight, imageView);
    }
}
