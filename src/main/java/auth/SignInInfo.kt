/*
 * Holds a signed-in user's profile, block lists, following list and tokens; only followingList and
 * accessToken can be reassigned.
 */
package auth

data class SignInInfo(
    val userid: String,
    val fullName: String,
    val userName: String,
    val email: String,
    val description: String,
    val profileImageUrl: String,
    val token: String,
    val blockedUser: List<String>,
    val blockedByUser: List<String>,
    val creator: Boolean?,
    var followingList: List<String>,
    var accessToken: String
)
