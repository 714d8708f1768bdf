/*
 * Pairs a username-availability result with the searched name, plus BaseResponse fields.
 */
package app.models

import app.network2.BaseResponse

data class IsUserNameAvailable(
    var data: UsernameAvailability,
    val searchUserName: String,
    ) : BaseResponse() {
}
