/*
 * Dagger module that supplies the splash screen's dependencies. It builds a SplashViewModel from
 * the app repository and dispatchers, wraps that same view model instance in a ViewModelFactory,
 * and builds a RootDetector from the SplashActivity it is given.
 */
package splash

import androidx.lifecycle.ViewModelProvider
import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository
import app.viewmodel.ViewModelFactory
import com.telvora.ui.splash.SplashActivity
import dagger.Module
import dagger.Provides

@Module
class SplashModule {

    @Provides
    fun provideViewModelFactory(splashViewModel: SplashViewModel): ViewModelProvider.Factory {
        return ViewModelFactory(splashViewModel)
    }

    @Provides
    fun provideSplashNavigator(context: SplashActivity): RootDetector {
        return RootDetector(context)
    }

    @Provides
    fun provideSplashViewModel(
        dataManager: AppRepository
        ,schedulerProvider: Dispatchers
    ): SplashViewModel {
        return SplashViewModel(dataManager, schedulerProvider)
    }
}
