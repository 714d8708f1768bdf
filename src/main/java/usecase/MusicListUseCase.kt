package usecase

import music.MusicList
import music.MusicParams
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** The creator's sound list use case (b2.MusicListUseCaseImpl does the work). */
interface MusicListUseCase {
    fun execute(input: MusicParams): Flow<Result<MusicList>>

    /** Callers may call the use case itself in place of execute. */
    operator fun invoke(input: MusicParams): Flow<Result<MusicList>> = execute(input)
}
