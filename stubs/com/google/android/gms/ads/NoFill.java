// Stand-in for Google Mobile Ads (its load answer, not served by any registry): shows no ad; every load reports "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Reports "no fill" to a load callback on the main thread, as a real failed load would. */
public final class NoFill {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFill() {
    }

    public static void report(AdListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onAdFailedToLoad(LoadAdError.noFill()));
        }
    }

    public static <T> void report(AdLoadCallback<T> callback) {
        if (callback != null) {
            MAIN.post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
        }
    }
}
