/*
 * Static helper that stores the given CalligraphyConfig in the application's calligraphyConfig
 * field, with no null check.
 */
package app.core;

import com.telvora.MyApplication;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

public abstract class AppFontConfigurator {

    public static void setCalligraphyConfig(MyApplication myApplication, CalligraphyConfig config) {
        myApplication.calligraphyConfig = config;
    }
}
