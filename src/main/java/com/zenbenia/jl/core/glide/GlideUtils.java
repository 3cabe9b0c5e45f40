/*
 * Loads an image into an ImageView through Glide with a RoundCornerTransform that rounds only the
 * corners selected.
 */
package com.zenbenia.jl.core.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {

    public static void loadRound(Context context, int res, int radius, boolean topLeft, boolean topRight,
                                 boolean bottomLeft, boolean bottomRight, ImageView imageView) {
        // The int is taken as a resource id model, and the int radius widens to float px.
        load(context, res, radius, topLeft, topRight, bottomLeft, bottomRight, imageView);
    }

    static void load(Context context, Object model, float radius, boolean topLeft, boolean topRight,
                     boolean bottomLeft, boolean bottomRight, ImageView imageView) {
        Glide.with(context).load(model)
                .transform(new RoundCornerTransform(context, radius).setCorners(topLeft, topRight, bottomLeft, bottomRight))
                .into(imageView);
    }
}
