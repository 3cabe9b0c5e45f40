/*
 * Reads, writes and removes the user as a fastjson string under one key in the "user" preferences.
 */
package com.zenbenia.jl.core.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.zenbenia.jl.core.base.BaseApplication;
import com.zenbenia.jl.core.bean.user.UserBean;

/**
 * The logged-in user, kept as JSON in the "user" preferences.
 */
public class UserPresenter {

    private final SharedPreferences preferences =
            BaseApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);

    public UserBean getUser() {
        String json = preferences.getString("user", null);
        // Null when nothing is saved, so callers must handle the logged-out case.
        return json == null ? null : JSON.parseObject(json, UserBean.class);
    }

    public void saveUser(UserBean user) {
        // apply writes to disk in the background, but a getUser right after already sees the new
        // value.
        preferences.edit().putString("user", JSON.toJSONString(user)).apply();
    }

    public void clearUser() {
        preferences.edit().remove("user").apply();
    }

    public void destroy() {
    }
}
