/*
 * Supplies the notification screen's Dagger bindings: the list adapter, the view model and the
 * landing page navigator, each scoped with ActivityScope. The view model is built here with its
 * constructor rather than through ViewModelProvider.
 */
package notification.feature

import androidx.fragment.app.FragmentManager
import app.concurrent.dispatchers.Dispatchers
import app.di.ActivityScope
import app.di.providers.LandingPageNavigator
import app.repository.AppRepository
import dagger.Module
import dagger.Provides
import notification.list.NotificationListAdapter

@Module
class NotificationModule {
    @ActivityScope
    @Provides
    fun provideAdapter(landingNavigator: LandingPageNavigator): NotificationListAdapter {
        // An empty ArrayList is passed as the first constructor argument.
        return NotificationListAdapter(ArrayList(), landingNavigator)
    }

    @ActivityScope
    @Provides
    fun provideViewModel(
        dataManager: AppRepository,
        schedulerProvider: Dispatchers,
        notificationListHandlingManager: NotificationListHandler
    ): NotificationViewModel {
        return NotificationViewModel(dataManager, schedulerProvider, notificationListHandlingManager)
    }

    @ActivityScope
    @Provides
    fun provideLandingNavigator(fragmentManager: FragmentManager): LandingPageNavigator {
        // The navigator wraps the FragmentManager supplied by the graph.
        return LandingPageNavigator(fragmentManager)
    }

}
