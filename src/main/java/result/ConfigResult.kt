package result

import app.client.model.MetaIds

/**
 * The meta ids (blocked, following, redeemed coupons) fetched before the SDK home opens.
 */
sealed class ConfigResult {
    object Loading : ConfigResult()
    data class Success(val response: MetaIds) : ConfigResult()
    data class Error(val exception: Throwable) : ConfigResult()
}
