/*
 * Carries a hashtag's id and title plus an integer isChallenge value.
 */
package app.discover3

data class Hashtag(
    val hashtagId: String,
    val isChallenge: Int,
    val title: String
)
