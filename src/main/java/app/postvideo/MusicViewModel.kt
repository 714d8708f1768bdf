/*
 * Loads the music list through the use case and exposes its progress as a read-only StateFlow that
 * starts at Empty. Each result is collected in viewModelScope and turned into a Success or Failure
 * state.
 */
package app.postvideo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.MusicListState
import usecase.MusicListUseCase
import core.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import music.MusicList
import music.MusicParams

class MusicViewModel (
    private val musicListUseCase: MusicListUseCase,
) : ViewModel() {
    private val musicListState = MutableStateFlow<MusicListState>(MusicListState.Empty)
    val musicListFlow: StateFlow<MusicListState> get() = musicListState

    var selectedMusic: MusicList? = null

    fun getMusicList(params: MusicParams) {
        // Loading is set synchronously before launching, so collectors see it before the first
        // result arrives.
        musicListState.value = MusicListState.Loading
        viewModelScope.launch {
            musicListUseCase.execute(params).collect { result ->
                when (result) {
                    is Result.Success -> {
                        val musicListResponse = result.value
                        musicListState.value = MusicListState.Success(musicListResponse)
                        // selectedMusic is overwritten on every successful emission, and a failure
                        // leaves the previous value in place.
                        selectedMusic = musicListResponse
                    }
                    is Result.Failure -> {
                        musicListState.value = MusicListState.Failure(result.exception)
                    }
                }
            }
        }
    }
}
