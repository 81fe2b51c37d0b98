package com.selrotix.core.http.subscribers;

import rx.functions.Func1;

/**
 * Unwraps the reply envelope: the data of a success, an ApiException for any other code.
 */
public class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {

    @Override
    public T call(HttpResult<T> result) {
        if (result.getCode() != HttpResult.SUCCESS) {
            throw new ApiException(result.getCode(), result.getMsg());
        }
        return result.getData();
    }
}
