/*
 * Requests the caller's city over HTTP and passes the raw answer to the given callback.
 */
package com.zenbenia.jl.core.util;

import com.zenbenia.jl.core.api.HttpClient;
import com.zenbenia.jl.core.callback.http.StringCallback;

public class CompanyUtils {

    /** The caller's city as {"cname": ...}. */
    public static void requestCompany(StringCallback callback) {
        HttpClient.get(HttpClient.url("company"), callback);
    }
}
