/*
 * Converts an add-music network response into a MusicList wrapped in a Result, running on the
 * dispatcher the caller passes in. Missing page, perPage and total default to 0, each item becomes
 * a MusicInfo, and the response's status fields are copied onto the list after it is built. Any
 * Throwable raised while mapping comes back as Result.failure instead of being thrown.
 */
package app.creator.mapper

import com.miriria.data.network.dto.creator.addMusic.AddMusicResDto
import music.MusicInfo
import music.MusicList
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal object MusicMapper {
    suspend fun map(dto: AddMusicResDto,dispatcher: CoroutineDispatcher): Result<MusicList> =
        withContext(dispatcher) {
            try {
                // Each count defaults on its own: page = 3 with perPage = null gives page 3 and
                // perPage 0.
                var page = 0
                dto.page?.let {
                    page = it
                }
                var perPage = 0
                dto.perPage?.let {
                    perPage = it
                }
                var total = 0
                dto.total?.let {
                    total = it
                }
                // Null item fields become empty strings, and the last MusicInfo argument is always
                // false. A null data list gives an empty list.
                val data = dto.data?.map {
                    MusicInfo(
                        it.soundUrl ?: "",
                        it.title ?: "",
                        it.description ?: "",
                        it.duration?:"",
                        it.thumbnail?:"",
                        false
                    )

                } as? MutableList<MusicInfo> ?: mutableListOf()
                val musicList = MusicList(
                    page,perPage,total,data
                )

                // Status values are copied as they are, nulls included; only the paging counts get
                // defaults.
                musicList.statusCode = dto.statusCode
                musicList.statusMessage =dto.statusMessage
                musicList.status = dto.status
                Result.success(musicList)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
}
