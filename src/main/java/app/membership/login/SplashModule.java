/*
 * Builds the splash screen's dependencies: a SplashViewModel from the remote repository and
 * scheduler provider, a ViewModelFactory wrapping that view model, and a RootDetector built on the
 * SplashActivity. Each method rejects null arguments and returns a new object on every call.
 */
package app.membership.login;

import androidx.lifecycle.ViewModelProvider;

import app.repository.RemoteRepositoryImpl;
import schedulers.SchedulerProvider;
import app.viewmodel.ViewModelFactory;

import com.telvora.ui.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashModule {

    public final ViewModelProvider.Factory provideViewModelFactory(SplashViewModel splashViewModel) {
        Intrinsics.checkNotNullParameter(splashViewModel, "splashViewModel");
        // Wraps the single injected SplashViewModel in a ViewModelFactory.
        return new ViewModelFactory(splashViewModel);
    }

    public final RootDetector provideSplashNavigator(SplashActivity splashActivity) {
        Intrinsics.checkNotNullParameter(splashActivity, "context");
        // Despite the provideSplashNavigator name this returns a RootDetector, which the members
        // injector stores in the activity's appSecurityManager field.
        return new RootDetector(splashActivity);
    }

    public final SplashViewModel provideSplashViewModel(RemoteRepositoryImpl remoteRepositoryImpl, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(remoteRepositoryImpl, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        return new SplashViewModel(remoteRepositoryImpl, schedulerProvider);
    }

}
