package app.login

/**
 * Where the login screen sends the user once signed in: back into the video module (GLUED_IN),
 * or on as a new or a returning member.
 */
enum class RedirectionType {
    GLUED_IN, NEW, RETURNING
}
