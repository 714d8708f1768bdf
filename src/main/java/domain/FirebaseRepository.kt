package domain

import core.result.Result

/**
 * Registers the device's push token for the signed-in user, so the backend can send them push
 * notifications.
 */
interface FirebaseRepository {
    suspend fun setFirebaseToken(token: String, deviceId: String, platform: String): Result<Boolean>
}
