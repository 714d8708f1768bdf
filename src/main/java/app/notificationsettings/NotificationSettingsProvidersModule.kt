/*
 * Provides the settings list's view model, adapter and navigator. The FragmentManager feeds a
 * LandingPageNavigator, which in turn feeds the adapter. The view model is built directly from the
 * repository, dispatchers and subscription manager. With no scope annotations, each injection gets
 * a new instance.
 */
package app.notificationsettings

import androidx.fragment.app.FragmentManager
import app.concurrent.dispatchers.Dispatchers
import app.di.providers.LandingPageNavigator
import app.repository.AppRepository
import app.ui.notifications.NotificationSettingsAdapter
import dagger.Module
import dagger.Provides
import notifications.NotificationSubscriptionManager

@Module
class NotificationSettingsProviderModule{

    @Provides
    fun provideSettingsViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers, notificationHandlingManager: NotificationSubscriptionManager): NotificationSettingsViewModel {
        return NotificationSettingsViewModel(dataManager, schedulerProvider, notificationHandlingManager)
    }

    @Provides
    fun provideSettingsAdapter(landingPageNavigator: LandingPageNavigator): NotificationSettingsAdapter {
        // The adapter starts with a new, empty list on every call, and its rows come later from
        // updateSettings.
        return NotificationSettingsAdapter(ArrayList()  , landingPageNavigator)
    }

    @Provides
    fun provideLandingPageNavigator(fragmentManager: FragmentManager): LandingPageNavigator {
        return LandingPageNavigator(fragmentManager)
    }


}
