/*
 * Carries a status message, code, success flag and user details; toString prints all four.
 */
package app.client.model

data class ClientUserInfo2(
    var message: String,
    var statusCode: Int,
    var success: Boolean,
    var userDetails: UserDetails
) {
    override fun toString(): String =
        "ClientUserInfo(message=$message, statusCode=$statusCode, success=$success, userDetails=$userDetails)"
}
