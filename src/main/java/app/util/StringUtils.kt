package app.util

/** String building for app.media2's file names: a StringBuilder that starts with the given text. */
object StringUtils {
    fun newBuilder(start: String): StringBuilder = StringBuilder(start)
}
