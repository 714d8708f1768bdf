package data.video

import app.network2.BaseResponse
import util.CollectionUtils

data class ReportVideo(
    val listData:List<String>? = CollectionUtils.emptyList(),
) : BaseResponse()
