/*
 * One page of followings with paging totals; unlike followers, listUsers is non-null.
 */
package app.dto

import app.network2.BaseResponse

data class UserFollowings(
    val page: Int,
    val perPage: Int,
    val total: Int,
    val listUsers: List<UserDetails>
) : BaseResponse()
