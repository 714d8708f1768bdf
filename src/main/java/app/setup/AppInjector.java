/*
 * Static setters that assign a CalligraphyConfig and a w_2 object straight into the fields u and v
 * of a MyApplication instance, with no checks beforehand.
 */
package app.setup;

import com.telvora.MyApplication;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

import su.w_2;

/**
 * Utility class that provides injection methods for {@link MyApplication} instances.
 */
public final class AppInjector {

    public static void setCalligraphyConfig(
            MyApplication application,
            CalligraphyConfig calligraphyConfig) {
        application.u = calligraphyConfig;
    }

    public static void setViewPump(
            MyApplication application,
            w_2 viewPump) {
        application.v = viewPump;
    }

}
