package app.injection;

import android.app.Activity;
import android.app.Application;

import dagger.android.AndroidInjector;

import injection.Preconditions;

/**
 * Injects an {@link Activity} with the activity injector of its {@link Application}.
 */
public abstract class AndroidInjection {

    /**
     * Injects dependencies into {@code activity} using the injector returned by
     * {@link HasActivityInjector#activityInjector()} of its application.
     *
     * @throws RuntimeException if the application of {@code activity} doesn't
     *                          implement {@link HasActivityInjector}.
     */
    static public void inject(Activity activity) {

        // Null fails fast here, before getApplication is called.
        Preconditions.checkNotNull(activity, "activity");
        Application application = activity.getApplication();

        // This is the only supported source of injectors. Any other Application subclass fails
        // here instead of leaving the activity uninjected.
        if (!(application instanceof HasActivityInjector)) {
            throw new RuntimeException(String.format("%s does not implement %s",
                    application.getClass().getCanonicalName(), HasActivityInjector.class.getCanonicalName()));
        }

        AndroidInjector<Activity> activityInjector =
                ((HasActivityInjector) application).activityInjector();
        // This catches an application that implements the interface but was not injected yet, so
        // activityInjector is still null.
        Preconditions.checkNotNullFormat(activityInjector, "%s.activityInjector() returned null",
                application.getClass());

        // Only this activity instance is injected.
        activityInjector.inject(activity);
    }
}
