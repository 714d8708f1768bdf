package player

/**
 * A page of the media pager that can play or pause what it shows (a video page, or the pager
 * itself, which passes the call to its selected page).
 */
interface VideoPlayerController {
    fun play()

    fun pause()
}
