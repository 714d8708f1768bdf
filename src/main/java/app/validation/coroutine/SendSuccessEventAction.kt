/*
 * After a one-second pause, reports a successful login to the session's login callback, if one is
 * set, and then closes the activity.
 */
package app.validation.coroutine

import app.session.SessionConfig
import com.miriria.validation.UserValidationActivity
import kotlinx.coroutines.delay

class SendSuccessEventAction(
    private val activity: UserValidationActivity
) {
    suspend fun handle() {
        delay(1000)
        (activity.sessionConfigLiveData.value as SessionConfig)
            .configModel.loginCallback?.onLoginComplete(true)
        activity.finish()

    }
}
