package app.mapper;

import com.miriria.data.network.dto.notification.IsReadNotificationDataDto;
import com.miriria.data.network.dto.notification.IsReadNotificationDto;

import app.comment2.IsReadNotificationData;
import app.comment2.IsReadNotificationResponse;
import core.result.Result;
import ey.c0_2;
import ey.g_2;
import kx.d_2;

/**
 * `IsReadNotificationMapper`
 *
 * Responsible for mapping `IsReadNotificationDto` (network layer) into
 * `IsReadNotificationResponse` (domain/feature layer).
 *
 * Behaviors:
 * - Preserve dto-level response metadata (status code/message/status flag) from the original dto.
 * - Defensive mapping: null values in `IsReadNotificationDto` and `IsReadNotificationDataDto` become empty strings.
 * - The mapping runs on the provided `dispatcher`.
 * - Return a `Result<IsReadNotificationResponse>` so callers can pattern-match success/failure.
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
            c0_2 dispatcher,
            d_2<? super Result<IsReadNotificationResponse>> continuation
    )
    {
        return g_2.e(dispatcher, new IsReadMapFunction(dto, null), continuation);
    }
}
