package app.validation.coroutine

import com.miriria.validation.UserValidationActivity

/**
 * Being a function type, this can be passed wherever a no-argument callback is expected.
 */
class FinishAffinityAction( private val activity: UserValidationActivity) : () -> Unit {
    override fun invoke() {
        activity.finishAffinity() // Finish this activity and all below it in the task
    }
}
