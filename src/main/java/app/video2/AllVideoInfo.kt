package app.video2

import app.network2.BaseResponse

// Response class for the API
data class AllVideoInfo(
    val total: Int,
    val page: Int,
    val perPage: Int,
    val data: AllVideoData,
    val searchKeyword: String
) : BaseResponse()
