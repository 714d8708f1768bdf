/*
 * Response extending BaseResponse that nests one TimelineUserData under timelineUserDataDto.
 */
package app.dto

import app.network2.BaseResponse

data class TimelineUserDetails(
    val timelineUserDataDto: TimelineUserData,
) : BaseResponse()
