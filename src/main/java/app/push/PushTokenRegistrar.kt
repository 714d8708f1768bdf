/*
 * Obtains a push token from HMS Push Kit and hands it to each SDK instance that allows token
 * registration. requestPushRegistration checks the global switch and whether any instance opts in,
 * then schedules registerForPush on a background executor. registerForPush checks that HMS is
 * available, reads the app id from the AGConnect config and requests the token. registerToken
 * passes the token, PUSH_KIT and PushKitHelper's listeners to A_2.E, then calls onNewToken on each
 * opted-in instance's controller.
 */
package app.push

import android.content.Context
import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hms.aaid.HmsInstanceId
import com.moengage.pushbase.internal.A_2
import concurrency.AppExecutors
import logging.Logger
import model.SdkInstance
import push.PushService
import com.moengage.core.SdkInstanceProvider

internal object PushTokenRegistrar {
    private const val TAG = "PushKit_6.0.0_TokenRegistrationHandler"

    internal fun requestPushRegistration(context: Context) {
        if (!PushKitUtils.isRegistrationAllowed()) return
        if (!hasPushEnabledInstance(SdkInstanceProvider.getAllInstances())) return
        // The HMS token request blocks, so it runs off the calling thread.
        AppExecutors.getExecutor().execute { registerForPush(context) }
    }

    private fun registerForPush(context: Context) {
        try {
            getEMUIVersion()
            if (PushKitUtils.isHmsAvailable(context).not()) return

            val appId = AGConnectOptionsBuilder().build(context).getString("client/app_id")
            if (appId.isNullOrBlank()) {
                Logger.print(3) {
                    "$TAG registerForPush() : HMS app-id is null"
                }
                return
            }

            val token = HmsInstanceId.getInstance(context).getToken(appId, "HCM")
            if (token.isNullOrBlank()) return
            registerToken(context, token)

        } catch (e: Throwable) {
            // Any failure, including missing HMS classes, is logged at level 1 and ends this
            // attempt; nothing here retries.
            Logger.print(1, e) { "$TAG registerForPush() : " }
        }
    }

    private fun hasPushEnabledInstance(map: Map<String, SdkInstance>): Boolean {
        for (instance in map.values)
            // Returns on the first opted-in instance. An empty map yields false, so nothing is
            // scheduled.
            if (instance.config.push.pushKit.isTokenRegistrationEnabled) return true
        return false
    }

    fun registerToken(context: Context, token: String) {
        A_2.E(
            token,
            PushService.PUSH_KIT,
            PushKitHelper.getTokenListeners()
        )
        SdkInstanceProvider.getAllInstances().values.forEach { sdkInstance ->
            if (sdkInstance.config.push.pushKit.isTokenRegistrationEnabled)
                PushKitInstanceProvider.getController(sdkInstance).onNewToken(context, token)
        }
    }

    // Reads the EMUI version from the system properties by reflection.
    fun getEMUIVersion(): String {
        // Any failure leaves version empty, so callers get an empty string instead of an
        // exception.
        var version = ""
        try {
            val classLoader = Any().javaClass.classLoader ?: return ""
            val cls = classLoader.loadClass("android.os.SystemProperties")
            val method = cls.getMethod("get", String::class.java)
            version = method.invoke(cls, "ro.build.version.emui") as String
            Logger.print { "$TAG getEMUIVersion() : Version: $version" }
        } catch (e: Throwable) {
            Logger.print(1, e) { "$TAG getEMUIVersion() : " }
        }
        return version
    }


}
