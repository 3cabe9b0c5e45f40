/*
 * A list result or a failure, one of which is delivered per request.
 */
package com.zenbenia.jl.core.callback;

import java.util.List;

public interface ListCallback<T> {

    void onSuccess(List<T> list);

    void onError(Throwable t);
}
