package selection

/**
 * Which video frame the cover was taken from: 0 is the default cover, a frame the user picks is
 * its position, and defaultFrame() (-1) means none was chosen (the crop window moved or a gallery
 * image was used). The post screen reads the saved one.
 */
object FrameSelector {
    @Volatile
    var savedFrame: Int = defaultFrame()
        private set

    @JvmStatic
    fun defaultFrame(): Int = -1

    @JvmStatic
    fun saveFrame(frame: Int) {
        savedFrame = frame
    }
}
