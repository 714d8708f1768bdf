/*
 * Runs the is-read notification mapping as the coroutine block that IsReadNotificationMapper.map
 * hands to withContext, so it executes on that dispatcher. The dto is captured once at
 * construction. create copies it into a fresh block for the continuation it is given, and invoke
 * goes through create and then calls invokeSuspend directly. The body has no suspension point, so
 * it returns the finished Result in one pass.
 */
package app.mapper;

import com.miriria.data.network.dto.notification.IsReadNotificationDataDto;
import com.miriria.data.network.dto.notification.IsReadNotificationDto;

import app.comment2.IsReadNotificationData;
import app.comment2.IsReadNotification;
import app.network2.BaseResponse;
import core.result.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Maps input DTO (IsReadNotificationDto) to domain or feature response (IsReadNotification).
 *
 * - This is the suspending block that `IsReadNotificationMapper.map` runs on its dispatcher.
 * - Errors are caught and returned as `Result.Companion.failure(throwable)`
 */
@DebugMetadata(c = "com.sawPlus.data.mappers.notification.IsReadNotificationMapper$map$2", f = "IsReadNotificationMapper.kt", l = {}, m = "invokeSuspend")
public final class IsReadMapFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by the constructor and read only by invokeSuspend and create. A null value is not
    // rejected here: the first call on it is inside the try, so it comes back as a failure Result.
    public final IsReadNotificationDto $dto;

    public IsReadMapFunction(IsReadNotificationDto isReadNotificationDto, Continuation<? super IsReadMapFunction> continuation) {
        super(2, (Continuation) continuation);
        this.$dto = isReadNotificationDto;
    }







    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when the resumed value is a failed Kotlin Result. This sits outside the try, so
        // that error escapes instead of becoming a failure; invoke passes Unit, which passes this
        // check.
        ResultKt.throwOnFailure(obj);
        IsReadNotificationDto isReadNotificationDto = this.$dto;
        Result.Companion resultFactory = Result.Companion;
        try {
            IsReadNotificationDataDto data = isReadNotificationDto.getData();
            // A missing data block gives IsReadNotificationData("", ""). A present block goes
            // through mapData, which also turns each null field into "".
            IsReadNotificationData mapData = data != null ? IsReadNotificationMapper.mapData(IsReadNotificationMapper.INSTANCE, data) : new IsReadNotificationData("", "");
            BaseResponse businessResponse = new IsReadNotification(mapData);
            // The status code, message and flag are copied exactly as read from the dto, with no
            // defaulting.
            businessResponse.setStatusCode(isReadNotificationDto.getStatusCode());
            businessResponse.setStatusMessage(isReadNotificationDto.getStatusMessage());
            businessResponse.setStatus(isReadNotificationDto.getStatus());
            return resultFactory.success(businessResponse);
        } catch (Throwable e) {
            // Any Throwable from the mapping, such as one from a null dto, is returned as a
            // failure value instead of being thrown.
            return resultFactory.failure(e);
        }
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new IsReadMapFunction(this.$dto, (Continuation<? super IsReadMapFunction>) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((IsReadMapFunction) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
