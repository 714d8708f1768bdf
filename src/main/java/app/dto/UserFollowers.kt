/*
 * One page of followers with paging totals; the user list may be null.
 */
package app.dto

import app.network2.BaseResponse

data class UserFollowers(
    val page: Int,
    val perPage: Int,
    val total: Int,
    val listUsers: List<UserDetails>?
) : BaseResponse()
