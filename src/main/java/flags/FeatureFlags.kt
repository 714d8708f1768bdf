package flags

import app.session.SessionConfig
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Switches read from the SDK settings the host gave (the Koin "config_module").
 */
object FeatureFlags {
    /** True when the host signs its user in itself (auto sign-in), so the SDK login is skipped. */
    @JvmStatic
    fun isAuthSkipped(): Boolean =
        KoinJavaComponent.get<SessionConfig>(SessionConfig::class.java, named("config_module")).configModel.isAuthSkip
}
