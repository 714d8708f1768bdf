/*
 * Wraps one page of suggestion results for a search keyword, extending BaseResponse.
 */
package app.autosuggest

import app.network2.BaseResponse

data class AutoSuggestionInfo(
    val total: Int,
    val page: Int,
    val perPage: Int,
    val data: AutoSuggestionData,
    val searchKeyword: String,

    ) : BaseResponse()
