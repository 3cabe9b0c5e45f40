/*
 * Fetches the message list over HTTP and parses the body into MessageBean objects with fastjson.
 * Once destroy has been called, answers still arriving are dropped.
 */
package com.zenbenia.jl.core.presenter;

import com.alibaba.fastjson.JSON;
import com.zenbenia.jl.core.api.HttpClient;
import com.zenbenia.jl.core.bean.MessageBean;
import com.zenbenia.jl.core.callback.ListCallback;
import com.zenbenia.jl.core.callback.http.StringCallback;

public class MessagePresenter {

    /**
     * Written by destroy and read inside callbacks that HttpClient posts to the main thread. When
     * destroy is also called on the main thread, no answer can slip past it.
     */
    private boolean destroyed;

    public void loadMessages(final ListCallback<MessageBean> callback) {
        HttpClient.get(HttpClient.url("messages"), new StringCallback() {
            @Override
            public void onSuccess(String result) {
                if (!destroyed) {
                    callback.onSuccess(JSON.parseArray(result, MessageBean.class));
                }
            }

            @Override
            public void onError(int code, Exception e) {
                if (!destroyed) {
                    callback.onError(e);
                }
            }
        });
    }

    /** No answer that comes after this reaches its callback. */
    public void destroy() {
        destroyed = true;
    }
}
