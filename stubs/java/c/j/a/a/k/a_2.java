// Plain stand-in for the Tangram layout engine's cell (see ITangramViewLifeCycle): the values of a
// cell's JSON, its "style" object as e, and taps handed to the host's click support.
package c.j.a.a.k;

import android.view.View;

import org.json.JSONObject;

public class a_2 implements View.OnClickListener {

    private final JSONObject data;
    public final Style e;
    /** The host's handler of taps on the cell's view. */
    public View.OnClickListener clickSupport;

    public a_2(JSONObject data) {
        this.data = data;
        JSONObject style = data.optJSONObject("style");
        e = new Style(style == null ? new JSONObject() : style);
    }

    /** The String value of k, null when the cell has none. */
    public String i(String k) {
        return data.optString(k, null);
    }

    public double c(String k) {
        return data.optDouble(k, 0);
    }

    public long d(String k) {
        return data.optLong(k);
    }

    public float g(String k) {
        return (float) c(k);
    }

    @Override
    public void onClick(View v) {
        if (clickSupport != null) {
            clickSupport.onClick(v);
        }
    }

    public static class Style {

        private final JSONObject data;

        Style(JSONObject data) {
            this.data = data;
        }

        public String b(String k) {
            return data.optString(k, null);
        }
    }
}
