/*
 * Describes one sound; only isPlaying is mutable and holds its playback flag.
 */
package music

data class MusicInfo(
    val soundUrl: String,
    val title: String,
    val description: String,
    val duration: String,
    val thumbnail: String,
    var isPlaying: Boolean

)
