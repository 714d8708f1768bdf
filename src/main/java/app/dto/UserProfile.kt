/*
 * Response holding one user's details; the field is var, so it can be replaced.
 */
package app.dto

import app.network2.BaseResponse

data class UserProfile(
    var userDetails: UserDetails
) : BaseResponse()
