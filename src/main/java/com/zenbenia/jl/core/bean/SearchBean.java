/*
 * A goods item parsed from JSON, with snake_case accessors. All amounts are float, so they carry
 * binary rounding. PriceUtils works on their decimal strings, where 39.9 - 10 gives 29.9.
 */
package com.zenbenia.jl.core.bean;

/**
 * One ranked goods item. Prices are in yuan, fcode (the rebate) in cents.
 */
public class SearchBean {

    private String white_image;
    private String pict_url;
    private String title;
    private float zk_final_price;
    private float coupon;
    private float fcode;

    public String getWhite_image() {
        return white_image;
    }

    public void setWhite_image(String white_image) {
        this.white_image = white_image;
    }

    public String getPict_url() {
        return pict_url;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getZk_final_price() {
        return zk_final_price;
    }

    public void setZk_final_price(float zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    public float getCoupon() {
        return coupon;
    }

    public void setCoupon(float coupon) {
        this.coupon = coupon;
    }

    public float getFcode() {
        return fcode;
    }

    public void setFcode(float fcode) {
        this.fcode = fcode;
    }
}
