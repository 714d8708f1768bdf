package callbacks

import android.view.View
import music.MusicInfo

/**
 * A tap on a track of the add-music list (MusicAdapter): the view tapped, the row and its track.
 */
interface MusicClickListener {
    fun onMusicItemClick(v: View?, position: Int, item: MusicInfo?)
}
