// Stand-in for the youth banner library (see Banner): taps on a page.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
