/*
 * Coroutine block that NotificationDetailsMapper.map runs on its dispatcher through withContext to
 * turn a notification detail dto into a NotificationDetail wrapped in Result. It reads the three
 * paging numbers, maps the optional video data block through NotificationDetailsMapper.mapData and
 * then copies the response status fields. The dto field is set at construction and reused by
 * create. invoke runs invokeSuspend on a fresh copy, which returns without suspending.
 */
package app.mapper;

import com.miriria.data.network.dto.notification.NotificationDetailDto;
import com.miriria.data.network.dto.notification.NotificationVideoDataDto;
import com.miriria.domain.entities.feed.UserInfo;

import app.client.model.VideoInfo;
import app.comment2.NotificationDetail;
import app.comment2.NotificationVideoData;
import app.network2.BaseResponse;
import core.result.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

@DebugMetadata(c = "com.sawPlus.data.mappers.notification.NotificationDetailsMapper$map$2", f = "NotificationDetailsMapper.kt", l = {}, m = "invokeSuspend")
public final class NotificationDetailsMapFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationDetailDto $dto;

    public NotificationDetailsMapFunction(NotificationDetailDto notificationDetailDto, Continuation<? super NotificationDetailsMapFunction> continuation) {
        super(2, (Continuation) continuation);
        this.$dto = notificationDetailDto;
    }







    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed Kotlin Result passed in is rethrown before the try, so it escapes instead of
        // becoming a failure.
        ResultKt.throwOnFailure(obj);
        Result.Companion resultFactory;
        resultFactory = Result.Companion;
        NotificationDetailDto dto = this.$dto;
        Result.Companion failureFactory;
        failureFactory = Result.Companion;
        // A null dto, or any throw inside mapData, is returned through failureFactory. Both
        // factories read the same Result.Companion.
        try {
            // One boxed variable is reused for all three reads, and each number defaults to 0 on
            // null. For example, perPage 20, total null and page 2 give NotificationDetail(20, 0,
            // 2, …).
            Integer boxedValue = dto.getPerPage();
            int perPage = boxedValue != null ? boxedValue : 0;
            boxedValue = dto.getTotal();
            int total = boxedValue != null ? boxedValue : 0;
            boxedValue = dto.getPage();
            int page = boxedValue != null ? boxedValue : 0;
            NotificationVideoData videoData;
            NotificationVideoDataDto dataDto;
            dataDto = dto.getData();
            if (dataDto != null) {
                // mapData null-guards every video field, so a data block whose video is missing
                // still yields a complete VideoInfo.
                videoData = NotificationDetailsMapper.mapData(NotificationDetailsMapper.INSTANCE, dataDto);
            } else {
                // With no data block, every VideoInfo field takes its default.
                videoData = new NotificationVideoData(new VideoInfo());
            }
            BaseResponse businessResponse = new NotificationDetail(perPage, total, page, videoData);
            // The status fields are copied unchanged from the dto, with no defaulting.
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
        return (Continuation<Unit>) (Continuation) new NotificationDetailsMapFunction(this.$dto, (Continuation<? super NotificationDetailsMapFunction>) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((NotificationDetailsMapFunction) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
