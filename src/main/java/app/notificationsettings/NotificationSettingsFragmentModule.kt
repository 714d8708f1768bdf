/*
 * Provides the notification settings screen's dependencies from its host activity.
 * NotificationSettingsMainViewModel is built from the repository, the dispatchers and the
 * subscription manager, and then wrapped in a ViewModelFactory exposed as
 * ViewModelProvider.Factory. The activity's support FragmentManager feeds a MainNavigator. None of
 * the methods carries a scope annotation, so Dagger calls each one again for every injection and
 * each request gets a new instance.
 */
package app.notificationsettings

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.home.MainNavigator
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import app.viewmodel.ViewModelFactory
import com.telvora.ui.notificationsettings.NotificationSettingsActivity
import dagger.Module
import dagger.Provides
import notifications.NotificationSubscriptionManager

@Module
class NotificationSettingsFragmentModule {

    @Provides
    fun provideViewModelFactory(mainViewModel: NotificationSettingsMainViewModel): ViewModelProvider.Factory {
        // Asking for the factory first makes Dagger build the main view model through
        // provideMainViewModel.
        return ViewModelFactory(mainViewModel)
    }

    @Provides
    fun provideLocalBroadcastManager(context: NotificationSettingsActivity): c3.a_2 {
        return c3.b_2.a(context)
    }

    @Provides
    fun provideFragmentManager(activity: NotificationSettingsActivity): FragmentManager {
        // Rows shown from this manager belong to the activity rather than to a fragment, and
        // provideNavigator depends on this binding.
        return activity.supportFragmentManager
    }


    @Provides
    fun provideMainViewModel(
            dataManager: AppRepository,
            schedulerProvider: Dispatchers,
            notificationHandlingManager: NotificationSubscriptionManager): NotificationSettingsMainViewModel {
        return NotificationSettingsMainViewModel(dataManager, schedulerProvider, notificationHandlingManager)
    }

    @Provides
    fun provideNavigator(fragmentManager: FragmentManager): MainNavigator {
        return MainNavigator(fragmentManager)
    }

}
