package app.mapper;

import com.miriria.data.network.dto.notification.LikePostDataDto;
import com.miriria.data.network.dto.notification.LikePostResponseDto;

import app.comment2.LikeCountModel;
import app.comment2.LikePostResponse;
import core.result.Result;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;

/**
 * LikePostMapper - maps [LikePostResponseDto] → [LikePostResponse]
 *
 *  - A missing like count becomes 0, a missing message an empty string and a missing success flag false.
 *  - Mapping is executed on the provided dispatcher.
 */

public final class LikePostMapper {

    public static final LikePostMapper INSTANCE = new LikePostMapper();





    /**
     * Only called with a non-null dto. A null like count becomes 0; otherwise the count is cast to
     * int.
     */
    public static final LikeCountModel mapData(LikePostMapper mapper, final LikePostDataDto dto)
    {
        return new LikeCountModel(dto.getLikeCount() == null ? 0 : dto.getLikeCount());
    }

    /**
     * Mapping failures return a failure Result; see LikePostMapFunction.
     */
    public final Object map(
            final LikePostResponseDto dto,
            final CoroutineDispatcher dispatcher,
            final Continuation<? super Result<LikePostResponse>> $completion
    )
    {
        return BuildersKt.withContext(dispatcher, new LikePostMapFunction(dto, null), $completion);
    }
}
