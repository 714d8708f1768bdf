// Stand-in for the Twitter Kit (not served): a failed Twitter call.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {

    public TwitterException(String message) {
        super(message);
    }
}
