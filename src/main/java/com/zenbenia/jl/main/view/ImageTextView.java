/*
 * Shows a Tangram cell's title with an icon above it, and fetches the icon from the cell's imgUrl
 * on a background thread. postBindView stores title and imageUrl in fields, then calls
 * setIconFromUrl. With no URL that method sets a bundled placeholder at once; otherwise it starts
 * a download and a Handler applies the result on the thread that created it. The imageUrl field is
 * the shared state that lets a late download for an earlier bind be dropped.
 */
package com.zenbenia.jl.main.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenbenia.jl.core.util.ScreenConfig;
import com.zenbenia.jl.main.R;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageTextView extends AppCompatTextView implements ITangramViewLifeCycle {

    /**
     * Holds the current bind's URL; the handler checks it to drop answers meant for earlier binds.
     */
    private String imageUrl;
    private String title;

    public ImageTextView(Context context) {
        this(context, null);
    }

    public ImageTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(getResources().getColor(R.color.darkgray));
        setTextSize(14);
    }

    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(cell);
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    @Override
    public void postBindView(BaseCell cell) {
        title = cell.optStringParam("title");
        imageUrl = cell.optStringParam("imgUrl");
        if (imageUrl != null) {
            // The icon side is 80 percent of baseUnit, truncated, so a baseUnit of 100 gives 80
            // pixels; a null URL takes the placeholder path.
            setIconFromUrl(this, imageUrl, (int) (ScreenConfig.getInstance().baseUnit * 0.8));
        } else {
            setIconFromUrl(this, null, (int) (ScreenConfig.getInstance().baseUnit * 0.8));
        }
        setText(title);
    }

    private void setIconFromUrl(final TextView target, final String url, final int size) {
        if (url == null) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_sec_a);
            // setCompoundDrawables draws with the bounds already on the drawable, so they are set
            // first; the icon sits on top, 10 pixels from the text.
            drawable.setBounds(0, 0, size, size);
            target.setCompoundDrawablePadding(10);
            target.setCompoundDrawables(null, drawable, null, null);
            return;
        }
        // A Handler made here is tied to the looper of the thread calling postBindView, so
        // handleMessage runs back on that thread, where view changes are allowed.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Drawable drawable = (Drawable) msg.obj;
                // A null drawable means the fetch or decode failed, and a url that is no longer
                // the bound cell's is a late answer. Either way the icon set before stays.
                if (drawable == null || !url.equals(imageUrl)) {
                    return;
                }
                drawable.setBounds(0, 0, size, size);
                target.setCompoundDrawablePadding(10);
                target.setCompoundDrawables(null, drawable, null, null);
            }
        };
        // Download the icon off the main thread and hand it to the handler
        new Thread() {
            @Override
            public void run() {
                super.run();

                InputStream inputStream = null;
                try {
                    URL url1 = new URL(url);
                    // A malformed URL or a failed connection is an IOException, lands in the catch
                    // and leaves inputStream null.
                    inputStream = (InputStream) url1.getContent();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Drawable drawable = Drawable.createFromStream(inputStream, "src");
                try {
                    if (inputStream != null) inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The drawable, possibly null, is always posted to the handler, whether or not the
                // download worked.
                Message msg = new Message();
                msg.obj = drawable;
                handler.sendMessage(msg);
            }
        }.start();

    }
}
