package app.mapper;

import com.miriria.data.network.dto.notification.NotificationInfoDto;
import com.miriria.data.network.dto.notification.NotificationItemDto;

import app.comment2.NotificationInfo;
import app.comment2.NotificationItem;
import app.network2.BaseResponse;
import core.result.Result;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import mx.f_2;
import mx.k_2;
import sx.p_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@f_2(c = "com.sawPlus.data.mappers.notification.NotificationMapper$map$2", f = "NotificationMapper.kt", l = {}, m = "invokeSuspend")
public final class NotificationMapFunction extends k_2 implements p_2 {
    public final NotificationInfoDto $dto;

    public NotificationMapFunction(NotificationInfoDto notificationInfoDto, d_2<? super NotificationMapFunction> continuation) {
        super(2, (d_2) continuation);
        this.$dto = notificationInfoDto;
    }







    @Override
    public final Object l(Object obj) {
        lx.b_2.c();
        n_2.b(obj);
        Result.ResultFactory resultFactory;
        resultFactory = Result.factory;
        NotificationInfoDto dto = this.$dto;
        Result.ResultFactory failureFactory;
        failureFactory = Result.factory;
        // A null dto, or a group whose notifications list is null, throws inside this block and
        // comes back as a failure Result.
        try {
            // A missing total becomes 0. It is never recomputed from the number of items.
            Integer totalValue = dto.getTotal();
            int total = totalValue != null ? totalValue : 0;
            Iterable items;
            List mappedItems;
            items = dto.getData();
            // Groups keep their input order. A null data list gives the n_2.j() value rather than
            // an error.
            if (items != null) {
                int capacity;
                capacity = hx.n_2.t(items, 10);
                mappedItems = new ArrayList(capacity);
                Iterator iterator = items.iterator();

                while(iterator.hasNext()) {
                    Object next = iterator.next();
                    NotificationItemDto it = (NotificationItemDto)next;
                    NotificationItem mappedItem = NotificationMapper.mapItem(NotificationMapper.INSTANCE, it);
                    mappedItems.add(mappedItem);
                }
            } else {
                mappedItems = hx.n_2.j();
            }

            // dto.getData() is read again here, so every rail item is mapped twice: once inside
            // its group and once into the flat list. Both views come from the same list, so they
            // hold the same items.
            BaseResponse businessResponse = new NotificationInfo(total, mappedItems, NotificationMapper.mapAllRailItems(NotificationMapper.INSTANCE, dto.getData()));
            // Status fields are copied unchanged after construction.
            businessResponse.setStatusCode(dto.getStatusCode());
            businessResponse.setStatusMessage(dto.getStatusMessage());
            businessResponse.setStatus(dto.getStatus());
            return resultFactory.success(businessResponse);
        } catch (Throwable it) {
            return failureFactory.failure(it);
        }
    }

    @Override
    public final d_2<s_2> i(Object obj, d_2<?> continuation) {
        return (d_2<s_2>) (d_2) new NotificationMapFunction(this.$dto, (d_2<? super NotificationMapFunction>) continuation);
    }

    @Override
    public final Object f(Object coroutineScope, Object continuation) {
        return ((NotificationMapFunction) i(coroutineScope, (d_2) continuation)).l(s_2.a);
    }
}
