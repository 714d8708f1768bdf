package connectivity

import app.permission.AppState
import app.permission.SignalQuality

/**
 * The module's network-quality switch: the grade the network-quality worker measured, kept in
 * AppState.connectionStatus where the rest of the module reads it.
 */
object FeatureFlags {

    @JvmStatic
    fun updateNetworkIsSlow(quality: SignalQuality) {
        AppState.connectionStatus = quality
    }
}
