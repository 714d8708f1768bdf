package usecase

import app.creator.model.CreatorParams
import tag.friend.TagFriendList
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** The creator's users to tag use case (b2.TagFriendUseCaseImpl does the work). */
interface TagFriendUseCase {
    fun execute(input: CreatorParams): Flow<Result<TagFriendList>>

    /** Callers may call the use case itself in place of execute. */
    operator fun invoke(input: CreatorParams): Flow<Result<TagFriendList>> = execute(input)
}
