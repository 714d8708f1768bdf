/*
 * Fetches the stored FCM token and registers it together with the given token. Each emitted result
 * goes to the activity's handler in the given scope, and invoke returns once collection is
 * launched.
 */
package app.home.events

import com.miriria.home.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SetFcmToken(private val activity: HomeActivity, private val token: String?) {

    suspend operator fun invoke(job: CoroutineScope) {
        val fcm = activity.fcmTokenRepository.fetchFcmToken()
        activity.registerFcmToken(token, fcm)
            .onEach {
                activity.handleFcmTokenResult(it)
            }.launchIn(job)
    }
}
