/*
 * Static setters that let code outside app.injection write a DaggerApplication's package-private
 * injector fields. The injector from applicationInjector() must reach markInjected during
 * inject(this), or DaggerApplication.onCreate throws IllegalStateException; a call before onCreate
 * makes onCreate skip injection altogether.
 */
package app.injection;

import dagger.android.DispatchingAndroidInjector;

public abstract class InjectorSetters {
    static public void setActivityInjector(
            DaggerApplication instance, DispatchingAndroidInjector injector) {
        instance.activityInjector = injector;
    }

    static public void setFragmentInjector(
            DaggerApplication instance, DispatchingAndroidInjector injector) {
        // androidInjector() returns this field, so fragments get whichever injector was stored
        // here last.
        instance.fragmentInjector = injector;
    }

    static public void setContentProviderInjector(
            DaggerApplication instance, DispatchingAndroidInjector injector) {
        instance.contentProviderInjector = injector;
    }

    static public void setServiceInjector(
            DaggerApplication instance, DispatchingAndroidInjector injector) {
        instance.serviceInjector = injector;
    }

    static public void setBroadcastReceiverInjector(
            DaggerApplication instance, DispatchingAndroidInjector injector) {
        instance.broadcastReceiverInjector = injector;
    }

    static public void markInjected(DaggerApplication instance) {
        instance.markInjected();
    }
}
