package sound

/**
 * The sound picker's heading, which the creator's host sets once when it opens (the module's
 * "select sound" text) and the add-music screen shows.
 */
object SoundSelectionFragment {
    @JvmStatic
    var title: String = ""
        private set

    @JvmStatic
    fun setTitle(text: String) {
        title = text
    }
}
