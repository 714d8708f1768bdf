/*
 * Dagger module for the videos screen: the adapter starts with an empty list and the navigator,
 * the navigator wraps a FragmentManager the graph must supply, and the view model gets a
 * DataManager and Dispatchers.
 */
package app.videos

import androidx.fragment.app.FragmentManager
import app.concurrent.dispatchers.Dispatchers
import app.di.providers.LandingPageNavigator
import app.repository.DataManager
import app.ui.videos.VideosAdapter
import dagger.Module
import dagger.Provides

@Module
class VideosModule {
    @Provides
    fun provideVideosAdapter(landingPageNavigator: LandingPageNavigator): VideosAdapter {
        return VideosAdapter(ArrayList(), landingPageNavigator)
    }

    @Provides
    fun provideLandingPageNavigator(fragmentManager: FragmentManager):LandingPageNavigator{
        return LandingPageNavigator(fragmentManager)
    }

    @Provides
    fun provideVideosViewModel(dataManager: DataManager, schedulerProvider: Dispatchers): NewsViewModel {
        return NewsViewModel(dataManager, schedulerProvider)
    }

}
