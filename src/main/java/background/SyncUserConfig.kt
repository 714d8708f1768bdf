package background

import android.content.Context
import core.result.Result
import device.DeviceInfo
import domain.FirebaseRepository
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * Registers this device's push token for the signed-in user (HomeActivity calls it when the user
 * info shows a login and a token is known). A failure is only logged; the next login tries again.
 */
suspend fun syncUserConfig(context: Context, token: String) {
    val device = DeviceInfo(context)
    val repository = KoinJavaComponent.get<FirebaseRepository>(FirebaseRepository::class.java)
    when (val result = repository.setFirebaseToken(token, device.getDeviceId(), device.getAppPlatform())) {
        is Result.Success -> Timber.d("push token registered: ${result.value}")
        is Result.Failure -> Timber.e(result.exception, "push token not registered")
    }
}
