package app.injection;

import android.app.Activity;

import dagger.android.AndroidInjector;

/** Provides the {@link AndroidInjector} for {@link Activity} instances. */
public interface HasActivityInjector {
    /**
     * Must not return null. AndroidInjection.inject rejects a null injector.
     */
    AndroidInjector<Activity> activityInjector();
}
