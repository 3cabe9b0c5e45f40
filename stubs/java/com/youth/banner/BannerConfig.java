// Stand-in for the youth banner library (see Banner): its one style constant in use.
package com.youth.banner;

public class BannerConfig {

    public static final int NOT_INDICATOR = 0;
}
