/*
 * Fetches a music list from the video API as a one-value cold flow.
 */
package b2

import usecase.MusicListUseCase
import app.api.VideoApi
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import music.MusicList
import music.MusicParams

class MusicListUseCaseImpl(
    private val creatorRepository: VideoApi
)
    : MusicListUseCase {

    override fun execute(input: MusicParams): Flow<Result<MusicList>> {
        return flow {
            // Search, limit and offset go in positionally, and each collection repeats the
            // request.
            emit(creatorRepository.getMusicList(input.search,input.limit,input.offset))
        }
    }


}
