/*
 * Response delivering the report reason options as ReportsOptionsData under data.
 */
package app.dto

import app.models.ReportsOptionsData
import app.network2.BaseResponse

data class ReportOptions(
    val data: ReportsOptionsData
) : BaseResponse()
