/*
 * Dagger bindings for the profile screen, rooted in ProfileActivity. The activity supplies its
 * support FragmentManager, which in turn builds the MainNavigator, and it is also the context for
 * the Analytics instance. ProfileViewModel is built from the repository, dispatchers and Gson,
 * then wrapped in a ViewModelFactory exposed as ViewModelProvider.Factory. No method is scoped, so
 * each injection point triggers a fresh call.
 */
package app.account

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import analytics.Analytics
import analytics.AnalyticsFactory as AnalyticsLoggerFactory
import app.concurrent.dispatchers.Dispatchers
import app.factory.ViewModelFactory
import app.home.MainNavigator
import app.repository.AppRepository
import com.google.gson.Gson
import com.telvora.ui.profile.ProfileActivity
import dagger.Module
import dagger.Provides
import membership2.ProfileViewModel

@Module
class ProfileModule {

    @Provides
    fun provideViewModelFactory(profileViewModel: ProfileViewModel): ViewModelProvider.Factory {
        return ViewModelFactory(profileViewModel)
    }

    @Provides
    fun provideLocalBroadcastManager(context: ProfileActivity): Analytics =
            AnalyticsLoggerFactory.getInstance(context)

    @Provides
    fun provideFragmentManager(activity: ProfileActivity): FragmentManager = activity.supportFragmentManager

    @Provides
    fun provideProfileController(fragmentManager: FragmentManager) =
            MainNavigator(fragmentManager)

    @Provides
    fun provideProfileViewModel(
            dataManager: AppRepository,
            schedulerProvider: Dispatchers,
            gson: Gson
    ): ProfileViewModel {
        return ProfileViewModel(dataManager, schedulerProvider, gson)
    }
}
