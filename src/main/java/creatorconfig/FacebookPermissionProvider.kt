package creatorconfig

/** The read permissions the post screen's Facebook login button asks for before sharing. */
object FacebookPermissionProvider {
    fun permissions(): List<String> = listOf("public_profile", "email")
}
