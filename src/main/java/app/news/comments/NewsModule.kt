/*
 * Dagger module for the news screen: an adapter that starts with an empty list, a
 * CommentsViewModel built from the repository and scheduler, and a LandingPageNavigator wrapping
 * the given FragmentManager.
 */
package app.news.comments

import androidx.fragment.app.FragmentManager

import app.concurrent.dispatchers.SchedulerProvider
import app.di.providers.LandingPageNavigator
import app.news.NewsAdapter
import app.repository.AppRepository

import dagger.Provides

@dagger.Module
class NewsModule {

    @Provides
    fun provideNewsAdapter(landingPageNavigator: LandingPageNavigator): NewsAdapter {
        // These providers have no scope annotation, so Dagger builds a new adapter each time one
        // is injected.
        return NewsAdapter(ArrayList(), landingPageNavigator)
    }

    @Provides
    fun provideNewsViewModel(
        dataManager: AppRepository,
        schedulerProvider: SchedulerProvider
    ): CommentsViewModel {
        return CommentsViewModel(dataManager, schedulerProvider)
    }

    @Provides
    fun provideLandingPageNavigator(fragmentManager: FragmentManager): LandingPageNavigator {
        return LandingPageNavigator(fragmentManager)
    }
}
