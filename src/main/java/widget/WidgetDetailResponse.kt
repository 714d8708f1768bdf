/*
 * Gson-mapped response with widget data plus the paging fields page, per_page and total, on top of
 * BaseResponse.
 */
package widget

import app.network2.BaseResponse
import com.miriria.domain.entities.curation.WidgetData
import com.google.gson.annotations.SerializedName

data class WidgetDetailResponse(
    @SerializedName("data")
    val data: WidgetData,
    @SerializedName("page")
    val page: Int,
    @SerializedName("per_page")
    val perPage: Int,
    @SerializedName("total")
    val total: Int
) : BaseResponse()
