/*
 * Dagger module for MainActivity's graph. It supplies HomeViewModel and a factory wrapping it, the
 * Analytics logger, an empty drawer adapter, and the activity's support FragmentManager, which
 * MainNavigator is built on.
 */
package app.home

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import analytics.Analytics
import analytics.AnalyticsFactory as AnalyticsLoggerFactory
import app.concurrent.dispatchers.Dispatchers
import app.di.ViewModelFactory
import app.drawer.DrawerAdapter
import app.repository.DataManager
import com.google.gson.Gson
import com.telvora.ui.main.MainActivity
import dagger.Module
import dagger.Provides
import notification.feature.NotificationListHandler
import notifications.NotificationSubscriptionManager

@Module
class MainModule {
    @Provides
    fun provideMainViewModelFactory(
        mainViewModel: HomeViewModel
    ): ViewModelProvider.Factory {
        // The factory wraps the HomeViewModel instance provided below.
        return ViewModelFactory(mainViewModel)
    }

    @Provides
    fun provideLocalBroadcastManager(context: MainActivity): Analytics {
        // The Analytics instance comes from AnalyticsLoggerFactory for the given activity context.
        return AnalyticsLoggerFactory.getInstance(context)
    }

    @Provides
    fun provideDrawerAdapter(): DrawerAdapter {
        // The adapter starts empty; the menuList binding adapter fills it later.
        return DrawerAdapter(ArrayList())
    }

    @Provides
    fun provideFragmentManager(activity: MainActivity): FragmentManager = activity.supportFragmentManager

    @Provides
    fun provideMainViewModel(
        dataManager: DataManager,
        schedulerProvider: Dispatchers,
        notificationHandlingManager: NotificationSubscriptionManager,
        notificationListHandlingManager: NotificationListHandler,
        gson: Gson
    ): HomeViewModel {
        return HomeViewModel(
            dataManager,
            schedulerProvider,
            notificationHandlingManager,
            notificationListHandlingManager,
            gson
        )
    }

    @Provides
    fun provideFragmentNavigator(fragmentManager: FragmentManager): MainNavigator =
        MainNavigator(fragmentManager)
}
