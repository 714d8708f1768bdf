package sdk

import app.session.SessionConfig
import org.koin.java.KoinJavaComponent as DependencyInjector
import org.koin.core.qualifier.named
import tokenstorage.TokenStorage

open class SdkValidator {
    @JvmField
    val configLazy: Lazy<SessionConfig> = DependencyInjector.inject(SessionConfig::class.java, named("config_module"))
    @JvmField
    val appService: Lazy<TokenStorage> = DependencyInjector.inject(TokenStorage::class.java)

    /**
     * Checks whether the SDK is validated.
     *
     * @param result Called with an error when the SDK is not validated.
     * @return Boolean indicating if the SDK is validated.
     */
    fun validateSdk(result:(error:Throwable?, data:Any?) -> Unit):Boolean {
        // Reading configLazy here means the injected config is first resolved on the first call.
        // On failure the callback gets the error and null data.
        if(!configLazy.value.configModel.isSDKValidated) {
            result.invoke(Throwable("SDK is not validated. Please validate the SDK with API and Secret Key"),null)
            return false
        }

        return true
    }
}
