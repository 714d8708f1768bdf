/*
 * Starts collecting the category flow for the fragment's category id in a caller-given scope, and
 * passes each emitted state to the fragment's handleState.
 */
package app.discover.analytics

import app.discover.CategoryDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CategoriesRailApiCall(private val fragment: CategoryDetailFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Throws when categoryId is null, so invoke must run only after the fragment has its id.
        val categoryId=fragment.categoryId ?: throw UninitializedPropertyAccessException("lateinit property id has not been initialized")
            // launchIn returns at once, and collection runs until the scope is cancelled.
            fragment.observeCategory(categoryId).onEach {
                    state->
                fragment.handleState(state)
            }.launchIn(scope)

    }
}
