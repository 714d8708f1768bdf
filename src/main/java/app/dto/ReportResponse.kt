/*
 * Response type extending BaseResponse that carries a ReportData payload in data.
 */
package app.dto

import app.network2.BaseResponse

data class ReportResponse(
    val data: ReportData,
) : BaseResponse()
