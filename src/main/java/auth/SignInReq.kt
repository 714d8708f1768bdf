/*
 * Sign-in request fields, each defaulting to an empty string or false; only autoCreate and
 * metaKeys are var.
 */
package auth

data class SignInReq(
    val password: String = "",
    val email: String = "",
    val firebaseToken: String = "",
    val deviceId: String = "",
    val deviceType: String = "",
    val fullName: String = "",
    var autoCreate: Boolean = false,
    var metaKeys: String = ""
)
