/*
 * Sends the user-info request with every query value passed through Uri.encode, so an & or =
 * inside a value cannot split the query.
 */
package com.zenbenia.jl.core.api;

import android.net.Uri;

import com.zenbenia.jl.core.callback.http.StringCallback;

public class UserApi {

    /** The user's record as JSON; the server answers 401 to an unknown pid and utoken. */
    public static void getUserInfo(String pid, String utoken, String cname, StringCallback callback) {
        HttpClient.get(HttpClient.url("user/info") + "?pid=" + Uri.encode(pid) + "&utoken=" + Uri.encode(utoken)
                + "&cname=" + Uri.encode(cname), callback);
    }
}
