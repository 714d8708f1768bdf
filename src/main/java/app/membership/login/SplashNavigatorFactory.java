/*
 * Static provider that gets a RootDetector for the SplashActivity from SplashModule and passes it
 * through Preconditions.checkNotNull with the non-@Nullable provider message.
 */
package app.membership.login;

import com.telvora.ui.splash.SplashActivity;

import dagger.internal.Factory;
import injection.Preconditions;

public abstract class SplashNavigatorFactory implements Factory<RootDetector> {
    public static RootDetector provideSplashNavigator(SplashModule instance, SplashActivity splashActivity) {
        return (RootDetector) Preconditions.checkNotNull(instance.provideSplashNavigator(splashActivity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
