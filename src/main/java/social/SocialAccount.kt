package social

/** The accounts a new post can be shared to; value is the key the post screen passes around. */
enum class SocialAccount(val value: String) {
    FACEBOOK("facebook"),
    INSTAGRAM("instagram")
}
