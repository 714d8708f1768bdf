/*
 * Maps notification groups and their rail items from network dtos into client models for
 * NotificationMapFunction, which map hands to withContext on the caller's dispatcher. Every rail
 * item dto becomes a NotificationRailItem through mapRailItem. mapItem uses it for each group, and
 * mapAllRailItems uses it across all groups, so both views are built from the same dtos in the
 * same order.
 */
package app.mapper;

import com.miriria.data.network.dto.notification.NotificationInfoDto;
import com.miriria.data.network.dto.notification.NotificationItemDto;
import com.miriria.data.network.dto.notification.NotificationRailIItemDto;

import app.comment2.NotificationInfo;
import app.comment2.NotificationItem;
import app.comment2.NotificationRailItem;
import core.result.Result;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * NotificationMapper
 *
 * Map [NotificationInfoDto] -> [NotificationInfo].
 */

public final class NotificationMapper {

    /**
     * This instance is passed as the mapper argument of mapItem and mapAllRailItems by
     * NotificationMapFunction.
     */
    public static final NotificationMapper INSTANCE = new NotificationMapper();

    /**
     * nRailItem must be non-null. Every one of the eleven fields, the read flag included, falls
     * back to "" when its getter returns null, so the result holds no null copied from the dto.
     */
    public static NotificationRailItem mapRailItem(NotificationRailIItemDto nRailItem)
    {
        return new NotificationRailItem(
                nRailItem.getId() == null ? "" : nRailItem.getId(),
                nRailItem.getAssetId() == null ? "" : nRailItem.getAssetId(),
                nRailItem.getAssetType() == null ? "" : nRailItem.getAssetType(),
                nRailItem.getEvent() == null ? "" : nRailItem.getEvent(),
                nRailItem.getActingUserId() == null ? "" : nRailItem.getActingUserId(),
                nRailItem.getUserId() == null ? "" : nRailItem.getUserId(),
                nRailItem.getDiscription() == null ? "" : nRailItem.getDiscription(),
                nRailItem.getActingUserProfileImage() == null ? "" : nRailItem.getActingUserProfileImage(),
                (nRailItem.isRead() == null ? "" : nRailItem.isRead())
                , nRailItem.getCreatedAt() == null ? "" : nRailItem.getCreatedAt(),
                nRailItem.getVideoThumbnail() == null ? "" : nRailItem.getVideoThumbnail()
                );
    }

    // ---------------------
    // Mapping
    // ---------------------

    public static final List<NotificationRailItem> mapAllRailItems(NotificationMapper mapper, List<NotificationItemDto> items)
    {
        // Flattens the rail items of every notification group into one list
        List<NotificationRailItem> allNotifs =  items != null ? Arrays.stream(items.toArray(new NotificationItemDto[0])).flatMap((NotificationItemDto t) -> {
                // Each group's notifications list is streamed directly, so a null group or a null
                // list throws, and the caller turns that into a failure.
                return t.getNotifications().stream().flatMap((NotificationRailIItemDto m) -> {
                    // listOf wraps one mapped item, so each rail dto contributes exactly one entry
                    // to the flat stream.
                    return CollectionsKt.listOf(NotificationMapper.mapRailItem(m)).stream();
                    }
                );
            }).collect(Collectors.toList()) : CollectionsKt.emptyList();

        // Order follows the groups, then the items within each group. A null items list gives the
        // CollectionsKt.emptyList() value instead of an error.
        return allNotifs;
    }

    /**
     * A null date object becomes the empty string, as the rail item fields
     * do. A null notifications list throws here just as in mapAllRailItems.
     */
    public static final NotificationItem mapItem(NotificationMapper mapper, NotificationItemDto itemDto)
    {
        // A non-null date is turned into text with String.valueOf, so a non-string date object
        // becomes its toString form. Rail items keep their order within the group.
        return new  NotificationItem(itemDto.getDate() == null ? "" : String.valueOf(itemDto.getDate()),
        itemDto.getNotifications().stream().map(railItemDto -> mapRailItem(railItemDto))
        .collect(Collectors.toList()));
    }


    /**
     * Expected dto: [NotificationInfoDto]
     *
     * Returns Result<NotificationInfo>
     */

    public final Object map(
            final NotificationInfoDto dto,
            final CoroutineDispatcher dispatcher,
            final Continuation<? super Result<NotificationInfo>> $completion
    )
    {
        // The block receives a null continuation, and withContext supplies the one it runs with.
        // The call returns the Result or the suspension marker.
        return BuildersKt.withContext(dispatcher, new NotificationMapFunction(dto, null), $completion);
    }
}
