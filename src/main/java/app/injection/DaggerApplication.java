package app.injection;

import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * An {@link android.app.Application} that injects itself with the injector returned by
 * {@link #applicationInjector()} in {@link #onCreate()}.
 */
public abstract class DaggerApplication extends Application implements HasActivityInjector, HasAndroidInjector {

    // Set through InjectorSetters
    DispatchingAndroidInjector activityInjector;
    DispatchingAndroidInjector fragmentInjector;
    DispatchingAndroidInjector serviceInjector;
    DispatchingAndroidInjector broadcastReceiverInjector;
    DispatchingAndroidInjector contentProviderInjector;

    /**
     * True means the check is still pending. Only markInjected clears it.
     */
    private volatile boolean injected = true;

    private void injectApplication() {
        if (injected) {
            // The flag is checked again under the lock so only one thread runs
            // applicationInjector. Because the field is volatile, a cleared flag is seen by the
            // unlocked check.
            synchronized (this) {
                if (injected) {
                    //noinspection unchecked
                    applicationInjector().inject(this);
                    // The injector must call markInjected during inject. If the flag is still set,
                    // this application was not covered, and onCreate fails.
                    if (injected) {
                        throw new IllegalStateException(
                                "The AndroidInjector returned from applicationInjector() did not inject the "
                                        + "DaggerApplication");
                    }
                }
            }
        }
    }

    @Override
    public DispatchingAndroidInjector activityInjector() {
        // Returns null until onCreate has injected this application.
        return activityInjector;
    }

    /**
     * Fragments (BaseBindingFragment, through AndroidSupportInjection) whose activity hands out no
     * injector of its own get theirs here.
     */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return fragmentInjector;
    }

    protected abstract AndroidInjector applicationInjector();

    // Calling this makes the injection that happens in onCreate optional rather than required
    void markInjected() {
        injected = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, so the injector fields are null before that point.
        injectApplication();
    }
}
