/*
 * Provides the reply screen's CommentsAdapter, CommentViewModel and LandingPageNavigator by direct
 * construction. The methods carry no scope, so Dagger calls them again for each injection. The
 * adapter starts with an empty ArrayList, and the Boolean, Context and FragmentManager bindings
 * must come from elsewhere in the component.
 */
package app.comments.viewmodel

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.adapter.CommentsAdapter
import app.di.providers.LandingPageNavigator
import app.repository.AppRepository
import app.concurrent.dispatchers.Dispatchers
import dagger.Module
import dagger.Provides

@Module
class ReplyModule {
    @Provides
    fun provideAdapter(landingNavigator: LandingPageNavigator,
                       loggedIn: Boolean,
                       context: Context): CommentsAdapter {
        return CommentsAdapter(ArrayList(), landingNavigator,loggedIn,context)
    }

    @Provides
    fun provideViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers): CommentViewModel {
        return CommentViewModel(dataManager, schedulerProvider)
    }

    @Provides
    fun provideLandingNavigator(fragmentManager: FragmentManager): LandingPageNavigator {
        return LandingPageNavigator(fragmentManager)
    }
}
