/*
 * Represents fetching a music list as one of four states that a when expression can match
 * exhaustively.
 */
package app.state

import music.MusicList

sealed class MusicListState {
    object Loading : MusicListState()
    object Empty : MusicListState()
    data class Success(val musicList: MusicList) : MusicListState()
    data class Failure(val throwable: Throwable) : MusicListState()
}
