/*
 * Dagger module for the login screen that builds its objects from the LoginActivity instance. The
 * activity's support FragmentManager is shared by MainNavigator and LandingPageNavigator. The
 * activity itself is the Context for the analytics logger and MainActivityLauncher, and
 * LoginViewModel is built from DataManager and a SchedulerProvider.
 */
package app.injection.login

import analytics.Analytics
import analytics.AnalyticsFactory as AnalyticsLoggerFactory
import app.concurrent.dispatchers.SchedulerProvider
import app.di.providers.LandingPageNavigator
import app.home.MainNavigator
import app.repository.DataManager
import androidx.fragment.app.FragmentManager
import com.telvora.ui.login.LoginActivity
import dagger.Module
import dagger.Provides

@Module
class LoginModule {

    /**
     * Unscoped, so each request reads the property again, but every result is that activity's
     * support FragmentManager.
     */
    @Provides
    fun provideFragmentManager(activity: LoginActivity): FragmentManager {
        return activity.supportFragmentManager
    }

    @Provides
    fun provideLoginViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider): LoginViewModel {
        return LoginViewModel(dataManager, schedulerProvider)
    }

    @Provides
    fun provideMainNavigator(fragmentManager: FragmentManager): MainNavigator {
        return MainNavigator(fragmentManager)
    }

    /**
     * Supplies the Analytics binding from the factory, using the activity as its context.
     */
    @Provides
    fun provideLocalBroadcastManager(context: LoginActivity): Analytics {
        return AnalyticsLoggerFactory.getInstance(context)
    }

    @Provides
    fun provideMainLauncher(context: LoginActivity): MainActivityLauncher {
        return MainActivityLauncher(context)
    }

    @Provides
    fun provideLandingPageNavigator(fragmentManager: FragmentManager): LandingPageNavigator {
        return LandingPageNavigator(fragmentManager)
    }
}
