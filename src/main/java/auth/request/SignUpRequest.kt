/*
 * Carries sign-up input, covering credentials, name, device, plan, terms acceptance, meta keys and
 * invitation code.
 */
package auth.request

data class SignUpRequest(
    val password: String,
    val email: String,
    val fullName: String,
    val deviceId: String,
    val deviceType: String,
    val planType: String,
    val termConditionAccepted: Boolean,
    val userName: String,
    val metaKeys: String,
    val invitationCode: String
)
