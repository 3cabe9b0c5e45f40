// Plain stand-in for the Tangram layout engine's cell (see ITangramViewLifeCycle): the values of a
// cell's JSON, its "style" object, and taps handed to the host's click support.
package com.tmall.wireless.tangram.structure;

import android.view.View;

import com.tmall.wireless.tangram.dataparser.concrete.Style;

import org.json.JSONObject;

public class BaseCell implements View.OnClickListener {

    private final JSONObject data;
    public final Style style;
    /** The host's handler of taps on the cell's view. */
    public View.OnClickListener clickSupport;

    public BaseCell(JSONObject data) {
        this.data = data;
        JSONObject style = data.optJSONObject("style");
        this.style = new Style(style == null ? new JSONObject() : style);
    }

    /** The String value of k, null when the cell has none. */
    public String optStringParam(String k) {
        return data.optString(k, null);
    }

    public double optDoubleParam(String k) {
        return data.optDouble(k, 0);
    }

    public long optLongParam(String k) {
        return data.optLong(k);
    }

    @Override
    public void onClick(View v) {
        if (clickSupport != null) {
            clickSupport.onClick(v);
        }
    }
}
