/*
 * Response extending BaseResponse whose mutable data field holds a single string.
 */
package app.dto

import app.network2.BaseResponse

data class SuggestedUseName(var data: String) : BaseResponse()
