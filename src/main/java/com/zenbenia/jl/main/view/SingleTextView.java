/*
 * Shows the cell's title in a centred, full-width Tangram text view. The text colour comes from
 * the cell style's textColor extra, or falls back to #333333 when that extra is missing or empty.
 * The view does no click handling.
 */
package com.zenbenia.jl.main.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class SingleTextView extends AppCompatTextView implements ITangramViewLifeCycle {

    public SingleTextView(Context context) {
        this(context, null);

    }

    public SingleTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void cellInited(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    @Override
    public void postBindView(BaseCell cell) {
        setText(cell.optStringParam("title"));
        // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on any value it cannot parse, so such a value fails the bind.
        String color = cell.style.extras.optString("textColor");
        if (TextUtils.isEmpty(color)) {
            color = "#333333";
        }

        setTextColor(Color.parseColor(color));
    }

}
