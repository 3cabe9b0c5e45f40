/*
 * The logged-in user. UserPresenter stores it as JSON built from these accessors, and its pid and
 * utoken are what UserApi.getUserInfo sends.
 */
package com.zenbenia.jl.core.bean.user;

public class UserBean {

    private String pid;
    private String utoken;
    private String phone;
    private String wechat;
    private String zwechat;
    /**
     * A whole number that CommonUtils.formatPoints shows with two decimals, so 1234 displays as
     * "12.34".
     */
    private long points;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getZwechat() {
        return zwechat;
    }

    public void setZwechat(String zwechat) {
        this.zwechat = zwechat;
    }

    public long getPoints() {
        return points;
    }

    public void setPoints(long points) {
        this.points = points;
    }
}
