// Stand-in for the Twitter Kit (not served): a successful Twitter call's value.
package com.twitter.sdk.android.core;

public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
