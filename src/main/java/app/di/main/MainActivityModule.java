/*
 * Supplies MainActivity's dependencies: a drawer adapter over an empty list, the activity's
 * support FragmentManager, a HomeViewModel built from the repository, scheduler, notification and
 * Gson collaborators, a MainNavigator over a FragmentManager, and a ViewModelFactory wrapping a
 * HomeViewModel. The provider classes call these methods. The data flows from the activity to its
 * FragmentManager to a MainNavigator, and from the collaborators to a HomeViewModel to a factory.
 * Every method that takes arguments first rejects null ones with Kotlin intrinsic checks.
 */
package app.di.main;

import app.content.NotificationSettingsRepository;

import schedulers.SchedulerProvider;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.telvora.ui.main.MainActivity;

import java.util.ArrayList;

import app.repository.RemoteRepositoryImpl;

import app.viewmodel.ViewModelFactory;

import app.notifications.NotificationListHandler;

import kotlin.jvm.internal.Intrinsics;

import ui.drawer.DrawerMenuAdapter;

public final class MainActivityModule {

    public ViewModelProvider.Factory provideViewModelFactory(HomeViewModel mainViewModel) {
        Intrinsics.checkNotNullParameter(mainViewModel, "mainViewModel");
        // The factory is built around this single HomeViewModel instance.
        return new ViewModelFactory(mainViewModel);
    }

    public DrawerMenuAdapter provideMenuAdapter() {
        // Starts with no items; they are filled in later, for example by
        // BindingAdapters.setMenuItems, which clears and adds.
        return new DrawerMenuAdapter(new ArrayList());
    }

    public FragmentManager provideFragmentManager(MainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Checks the platform return value, so a null manager fails here instead of later inside
        // MainNavigator.
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        return fragmentManager;
    }

    public HomeViewModel provideMainViewModel(RemoteRepositoryImpl dataManager,
                                               SchedulerProvider schedulerProvider,
                                               NotificationSettingsRepository notificationHandlingManager,
                                               NotificationListHandler notificationListHandlingManager,
                                               Gson gson) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(notificationHandlingManager, "notificationHandlingManager");
        Intrinsics.checkNotNullParameter(notificationListHandlingManager, "notificationListHandlingManager");
        Intrinsics.checkNotNullParameter(gson, "gson");
        // Each call constructs a new HomeViewModel; any sharing depends on how the providers are
        // scoped.
        return new HomeViewModel(dataManager, schedulerProvider, notificationHandlingManager, notificationListHandlingManager, gson);
    }

    public MainNavigator provideFragmentNavigator(FragmentManager fm) {
        Intrinsics.checkNotNullParameter(fm, "fragmentManager");
        return new MainNavigator(fm);
    }
}
