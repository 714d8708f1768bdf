/*
 * Builds the comments screen's collaborators: an adapter that starts from an empty mutable list,
 * the view model over the repository and dispatchers, and a navigator bound to a fragment manager.
 * The factory keeps no state, so each call constructs a new instance.
 */
package app.comments

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.adapter.CommentsAdapter
import app.concurrent.dispatchers.Dispatchers
import app.di.providers.LandingPageNavigator
import app.repository.AppRepository

class CommentsFactory {

    fun createCommentsAdapter(landingNavigator: LandingPageNavigator,
                              showCommentActions: Boolean,
                              context: Context
    ) = CommentsAdapter(ArrayList(), landingNavigator, showCommentActions, context)


    fun createCommentsViewModel(dataManager: AppRepository, schedulerProvider: Dispatchers) =
            CommentsViewModel(dataManager, schedulerProvider)

    fun createNavigator(fragmentManager: FragmentManager) = LandingPageNavigator(fragmentManager)

}
