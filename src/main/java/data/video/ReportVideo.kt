/*
 * Response type that adds a nullable string list, empty by default, to what BaseResponse holds.
 */
package data.video

import app.network2.BaseResponse

data class ReportVideo(
    val listData:List<String>? = emptyList(),
) : BaseResponse()
