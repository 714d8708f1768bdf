/*
 * Implements t_2's callback a to react to state changes. Each change is logged with the tag. When
 * data.c() is LOGOUT_STARTED, it calls k_2.i with the stored context and instance; other states
 * are only logged. Any Throwable from logging or that call is caught and logged, so none reaches
 * the caller.
 */
package app.richpush;

import P6.k_2;

import X4.l_2;

import Y4.y_2;

import android.content.Context;

import m5.b_2;
import m5.t_2;

public final class RichPushStateObserver implements t_2 {
    private final Context context;
    private final y_2 sdkInstance;
    private final String tag;

    public RichPushStateObserver(Context context, y_2 sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
        this.tag = "RichPush_6.1.0_RichNotificationUserStateObserver";
    }

    /**
     * Static accessor through which the logging lambdas read the tag.
     */
    public static final String getTag(RichPushStateObserver observer) {
        return observer.tag;
    }

    @Override
    public void a(final b_2 data) {
        try {
            l_2.e(this.sdkInstance.d, 0, null, null, () -> getTag(this) + " onStateChange() : " + data, 7, null);
            switch (data.c()) {
                case LOGOUT_STARTED:
                    k_2.i(this.context, this.sdkInstance);
                    break;
                default:
                    break;
            }
        } catch (Throwable th) {
            l_2.e(this.sdkInstance.d, 1, th, null, () -> getTag(this) + " onStateChange() : ", 4, null);
        }
    }
}
