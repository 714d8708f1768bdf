/*
 * Collects the activity's project-validation flow in the caller's scope and hands each emitted
 * result back to the activity.
 */
package app.validation.coroutine

import com.miriria.validation.UserValidationActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ValidateProjectAction(
    private val activity: UserValidationActivity,
    private val projectId: String,
    private val projectKey: String,
) {

    suspend fun handle(scope: CoroutineScope) {
        val autoValidateFlow = activity.validateProject(projectId, projectKey)
        // launchIn returns at once, and collection runs until the flow completes or the scope is
        // cancelled.
        autoValidateFlow.onEach { result ->
            activity.handleValidateProjectResult(result)
        }.launchIn(scope)
    }
}
