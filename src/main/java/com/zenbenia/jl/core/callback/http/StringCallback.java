/*
 * Subclasses must implement onError and usually override onSuccess. HttpClient calls onResult,
 * which forwards to onSuccess.
 */
package com.zenbenia.jl.core.callback.http;

/**
 * Answer of an HTTP request, on the main thread. onResult gets the body of a 200 answer;
 * onError the status code, or -1 when there was none.
 */
public abstract class StringCallback {

    public void onSuccess(String result) {
    }

    public abstract void onError(int code, Exception e);

    public void onResult(String result) {
        onSuccess(result);
    }
}
