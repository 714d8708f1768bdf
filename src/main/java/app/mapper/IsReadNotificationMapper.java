package app.mapper;

import com.miriria.data.network.dto.notification.IsReadNotificationDataDto;
import com.miriria.data.network.dto.notification.IsReadNotificationDto;

import app.comment2.IsReadNotificationData;
import app.comment2.IsReadNotification;
import core.result.Result;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;

/**
 * `IsReadNotificationMapper`
 *
 * Responsible for mapping `IsReadNotificationDto` (network layer) into
 * `IsReadNotification` (domain/feature layer).
 *
 * Behaviors:
 * - Preserve dto-level response metadata (status code/message/status flag) from the original dto.
 * - Defensive mapping: null values in `IsReadNotificationDto` and `IsReadNotificationDataDto` become empty strings.
 * - The mapping runs on the provided `dispatcher`.
 * - Return a `Result<IsReadNotification>` so callers can pattern-match success/failure.
 */

public final class IsReadNotificationMapper {

    public static final IsReadNotificationMapper INSTANCE = new IsReadNotificationMapper();





    /**
     * Only called with a non-null data dto. A null id or read value becomes an empty string, so
     * IsReadNotificationData never receives null for either field.
     */
    public static final IsReadNotificationData mapData(IsReadNotificationMapper mapper, IsReadNotificationDataDto dataDto)
    {
        return new IsReadNotificationData(
                dataDto.getId() == null ? "" : dataDto.getId(),
                dataDto.isRead() == null ? "" : dataDto.isRead()
        );
    }

    /**
     * A new IsReadMapFunction is built on each call around the given dto. Mapping errors come back
     * as a failure Result, not as a thrown exception.
     */
    public final Object map(
            IsReadNotificationDto dto,
            CoroutineDispatcher dispatcher,
            Continuation<? super Result<IsReadNotification>> continuation
    )
    {
        return BuildersKt.withContext(dispatcher, new IsReadMapFunction(dto, null), continuation);
    }
}
