/*
 * Starts up the app process. MultiDex is installed once the base context is attached, and Dagger
 * gets its injector from ApplicationComponentImpl. onCreate then starts the SDK initializer,
 * installs ViewPump with a Calligraphy interceptor, routes RxJava errors to a handler that
 * discards them, and finally configures MoEngage and the push manager. The ViewPump step reads
 * calligraphyConfig, so that field must be set before onCreate reaches it, or startup throws.
 */
package com.telvora;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.moengage.core.DataCenter;
import com.moengage.core.MoEngage;
import app.config.LogConfig;
import com.moengage.core.config.NotificationConfig;

import dagger.android.AndroidInjector;
import app.injection.DaggerApplication;

import app.injection2.ApplicationComponentImpl;
import app.miriria.sdk.SdkInitializer;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.reactivex.plugins.RxJavaPlugins;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.core.PushActionListener;

import push.PushManager;

public final class MyApplication extends DaggerApplication {
    public CalligraphyConfig calligraphyConfig;
    private String placeholderText = "";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext because MultiDex needs the attached base context to
        // load the secondary dex files.
        MultiDex.install(this);
    }
    @Override
    protected AndroidInjector applicationInjector() {
        return ApplicationComponentImpl.builder().application(this).build();
    }

    /**
     * Throws UninitializedPropertyAccessException while the field is still null, so the trailing
     * return null is never reached.
     */
    public final CalligraphyConfig getCalligraphyConfig() {
        CalligraphyConfig calligraphyConfig = this.calligraphyConfig;
        if (calligraphyConfig != null) {
            return calligraphyConfig;
        }
        Intrinsics.throwUninitializedPropertyAccessException("calligraphyConfig");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The video module's Koin graph: its "config_module" is read by every app.base2.BaseActivity
        // screen (the club's too) and by the module's launch from MiriRiaActivity.
        SdkInitializer.INSTANCE.initialize(this);

        ViewPump.Companion.init(ViewPump.Companion.builder()
                .addInterceptor(new CalligraphyInterceptor(getCalligraphyConfig()))
                .build());
        Function1 errorHandler = error -> ignoreError((Throwable) error);
        // With this handler installed, RxJava passes undeliverable errors here instead of
        // rethrowing them on the thread; ignoreError returns Unit for each one, so all of them are
        // dropped silently.
        RxJavaPlugins.setErrorHandler(value -> invokeSafely(errorHandler, value));
        initMoEngage();
    }

    private static final Unit ignoreError(Throwable error) {
        return Unit.INSTANCE;
    }

    private static final void invokeSafely(Function1 function, Object value) {
        function.invoke(value);
    }
    private  void initMoEngage() {
        MoEngage config  = new MoEngage.Builder(this,  "YOUR_MOENGAGE_APP_ID",  DataCenter.DATA_CENTER_3)
                .configureLogs(new LogConfig(4, true)).
                configureNotificationMetaData(new NotificationConfig(R.drawable.ic_launcher,R.drawable.ic_launcher,  R.color.blue_notification_color, true)).build() ;

        MoEngage.Companion.b(config);
        PushManager.Companion.getInstance().setPushActionListener(new PushActionListener());
        PushManager.Companion.getInstance().initialize(getApplicationContext());

    }
}
