package app.media

/**
 * The kinds of a post's media (a ContentUrl's type, as the backend names them), which the
 * hashtag and profile grids pick their corner icon by and the creator sets on what it uploads.
 */
enum class MediaType(val value: String) {
    IMAGE("image"),
    VIDEO("video"),
    GIF("gif"),
    MULTI("multi"),
    TEXT("text")
}
