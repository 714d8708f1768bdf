/*
 * Pairs BaseResponse with a ConfigData that has no default, so it must always be supplied.
 */
package app.config

import app.network2.BaseResponse

data class ConfigResponse(
    val configData: ConfigData
) : BaseResponse()
