/*
 * A Glide transformation. It paints the source through a shader into a pooled bitmap of the same
 * size as a rounded rectangle, then paints the corners that stay square over again. One key string
 * made from the radius and the four flags feeds the disk cache and equals/hashCode. Instances with
 * the same settings therefore share cached results.
 */
package com.zenbenia.jl.core.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Rounds the chosen corners of a bitmap with a radius in px; all four unless setCorners says
 * otherwise.
 */
public class RoundCornerTransform extends BitmapTransformation {

    private final float radius;
    /**
     * All four corners are rounded by default; setCorners returns this so that it chains after the
     * constructor.
     */
    private boolean topLeft = true, topRight = true, bottomLeft = true, bottomRight = true;

    public RoundCornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    public RoundCornerTransform setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        return this;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth(), height = source.getHeight();
        // Sized from the source rather than outWidth/outHeight, so the output keeps the source's
        // dimensions.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A CLAMP shader with no matrix maps the source pixels one to one, so any shape drawn with
        // this paint shows the image beneath it.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // The corners that stay square are painted over again.
        if (!topLeft) canvas.drawRect(0, 0, radius, radius, paint);
        // Each square is radius by radius at its corner; with radius 15 on a 200 px wide bitmap,
        // the top-right square covers x from 185 to 200.
        if (!topRight) canvas.drawRect(width - radius, 0, width, radius, paint);
        if (!bottomLeft) canvas.drawRect(0, height - radius, radius, height, paint);
        if (!bottomRight) canvas.drawRect(width - radius, height - radius, width, height, paint);
        return result;
    }

    private String key() {
        // For radius 15 with only the top corners rounded, this gives
        // "RoundCornerTransform15.0truetruefalsefalse". Every setting must appear in it, or
        // differently rounded images would share a cache entry.
        return "RoundCornerTransform" + radius + topLeft + topRight + bottomLeft + bottomRight;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundCornerTransform && ((RoundCornerTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
