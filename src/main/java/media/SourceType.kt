package media

/** What a creator screen made: the camera's or gallery's picture, or a recorded / picked video. */
enum class SourceType {
    IMAGE,
    VIDEO
}
