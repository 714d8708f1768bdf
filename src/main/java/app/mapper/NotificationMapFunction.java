/*
 * Coroutine block that NotificationMapper.map runs under withContext to turn a notification list
 * dto into NotificationInfo wrapped in Result. It walks the dto's groups twice. The first pass
 * maps each group into a NotificationItem. The second, through mapAllRailItems, flattens every
 * group's rail items into a single list. The response status fields are copied last, and any throw
 * along the way becomes a failure Result.
 */
package app.mapper;

import com.miriria.data.network.dto.notification.NotificationInfoDto;
import com.miriria.data.network.dto.notification.NotificationItemDto;

import app.comment2.NotificationInfo;
import app.comment2.NotificationItem;
import app.network2.BaseResponse;
import core.result.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "com.sawPlus.data.mappers.notification.NotificationMapper$map$2", f = "NotificationMapper.kt", l = {}, m = "invokeSuspend")
public final class NotificationMapFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationInfoDto $dto;

    public NotificationMapFunction(NotificationInfoDto notificationInfoDto, Continuation<? super NotificationMapFunction> continuation) {
        super(2, (Continuation) continuation);
        this.$dto = notificationInfoDto;
    }







    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed Kotlin Result passed in is rethrown here, before the try, so it is not
        // converted to a failure.
        ResultKt.throwOnFailure(obj);
        Result.Companion resultFactory;
        resultFactory = Result.Companion;
        NotificationInfoDto dto = this.$dto;
        Result.Companion failureFactory;
        failureFactory = Result.Companion;
        try {
            Integer totalValue = dto.getTotal();
            // A null total becomes 0 in NotificationInfo.
            int total = totalValue != null ? totalValue : 0;
            Iterable items;
            List mappedItems;
            items = dto.getData();
            // Groups keep their input order. A null data list gives the emptyList() value rather than
            // an error.
            if (items != null) {
                int capacity;
                // This is only a capacity hint: the size when data is a Collection, otherwise 10.
                capacity = CollectionsKt.collectionSizeOrDefault(items, 10);
                mappedItems = new ArrayList(capacity);
                Iterator iterator = items.iterator();

                while(iterator.hasNext()) {
                    Object next = iterator.next();
                    // Elements are cast one by one from the raw iterator. A null element reaches
                    // mapItem, which throws on it, so the whole result is a failure.
                    NotificationItemDto it = (NotificationItemDto)next;
                    NotificationItem mappedItem = NotificationMapper.mapItem(NotificationMapper.INSTANCE, it);
                    mappedItems.add(mappedItem);
                }
            } else {
                mappedItems = CollectionsKt.emptyList();
            }

            // mapAllRailItems reads dto.getData() again instead of reusing mappedItems, so the
            // flat list is rebuilt from the dtos. For example, groups holding 2 and 3
            // notifications give 2 items and a 5-entry rail list.
            BaseResponse businessResponse = new NotificationInfo(total, mappedItems, NotificationMapper.mapAllRailItems(NotificationMapper.INSTANCE, dto.getData()));
            // The status code, message and flag are copied as read, with no defaulting.
            businessResponse.setStatusCode(dto.getStatusCode());
            businessResponse.setStatusMessage(dto.getStatusMessage());
            businessResponse.setStatus(dto.getStatus());
            return resultFactory.success(businessResponse);
        } catch (Throwable it) {
            return failureFactory.failure(it);
        }
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NotificationMapFunction(this.$dto, (Continuation<? super NotificationMapFunction>) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((NotificationMapFunction) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
