/*
 * Carries the fields of a social login request, where email alone is mutable and the rest are
 * fixed at construction.
 */
package app.model.login

data class SocialLogInReq(
    var email: String,
    val fullName: String,
    val userId: String,
    val userName: String,
    val profileImageUrl: String,
    val deviceId: String,
    val deviceType: String,
    val type: String,
    val socialType: String,
    val termConditionAccepted: Boolean,
    val metaKeys: String
)
