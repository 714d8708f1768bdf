/*
 * A response that adds page, page size and total to the challenge detail.
 */
package app.challenge3

import app.network2.BaseResponse

data class ChallengeDetailList(
    val challengeDetailInfo: ChallengeDetailInfo,
    val page: Int,
    val perPage: Int,
    val total: Int
) : BaseResponse()
