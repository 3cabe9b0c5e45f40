// Plain stand-in for the Tangram layout engine's cell style (see ITangramViewLifeCycle): the
// cell's "style" object.
package com.tmall.wireless.tangram.dataparser.concrete;

import org.json.JSONObject;

public class Style {

    public final JSONObject extras;

    public Style(JSONObject extras) {
        this.extras = extras;
    }
}
