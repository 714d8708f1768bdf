package source

/** Where the cover picture came from. */
enum class FrameSource {
    VIDEO_FRAME,
    GALLERY
}
