package core

/** The social network a social sign-in or sign-up goes through, as the sign-in service names it (socialType). */
enum class SocialType(val value: String) {
    FACEBOOK("facebook"),
    GOOGLE("google"),
    /** Linked (not signed in) through a Facebook login, on the linked-accounts screen. */
    INSTAGRAM("instagram")
}
