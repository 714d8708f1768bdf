package model

/**
 * The query keys of the module's share links (".../data?video=ID", ".../data?content=ID"): both
 * open the video they name.
 */
enum class MediaType(val value: String) {
    MEDIUM_VIDEO("video"),
    MEDIUM_CONTENT("content")
}
