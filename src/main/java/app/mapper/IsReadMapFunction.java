package app.mapper;

import com.miriria.data.network.dto.notification.IsReadNotificationDataDto;
import com.miriria.data.network.dto.notification.IsReadNotificationDto;

import app.comment2.IsReadNotificationData;
import app.comment2.IsReadNotificationResponse;
import app.network2.BaseResponse;
import core.result.Result;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import mx.f_2;
import mx.k_2;
import sx.p_2;

/**
 * Maps input DTO (IsReadNotificationDto) to domain or feature response (IsReadNotificationResponse).
 *
 * - This is the suspending block that `IsReadNotificationMapper.map` runs on its dispatcher.
 * - Errors are caught and returned as `Result.factory.failure(throwable)`
 */
@f_2(c = "com.sawPlus.data.mappers.notification.IsReadNotificationMapper$map$2", f = "IsReadNotificationMapper.kt", l = {}, m = "invokeSuspend")
public final class IsReadMapFunction extends k_2 implements p_2 {
    public final IsReadNotificationDto $dto;

    public IsReadMapFunction(IsReadNotificationDto isReadNotificationDto, d_2<? super IsReadMapFunction> continuation) {
        super(2, (d_2) continuation);
        this.$dto = isReadNotificationDto;
    }







    @Override
    public final Object l(Object obj) {
        lx.b_2.c();
        n_2.b(obj);
        IsReadNotificationDto isReadNotificationDto = this.$dto;
        Result.ResultFactory resultFactory2 = Result.factory;
        // Any throwable is returned as a failure Result rather than propagated, including the
        // NullPointerException a null dto causes at getData.
        try {
            IsReadNotificationDataDto data = isReadNotificationDto.getData();
            // A missing data block is not an error. It yields IsReadNotificationData("", ""), the
            // same shape mapData produces when both fields are null.
            IsReadNotificationData mapData = data != null ? IsReadNotificationMapper.mapData(IsReadNotificationMapper.INSTANCE, data) : new IsReadNotificationData("", "");
            BaseResponse businessResponse = new IsReadNotificationResponse(mapData);
            // Status code, message and flag are copied unchanged after construction, nulls
            // included. Only the data fields get empty-string defaults.
            businessResponse.setStatusCode(isReadNotificationDto.getStatusCode());
            businessResponse.setStatusMessage(isReadNotificationDto.getStatusMessage());
            businessResponse.setStatus(isReadNotificationDto.getStatus());
            return resultFactory2.success(businessResponse);
        } catch (Throwable e) {
            return resultFactory2.failure(e);
        }
    }

    @Override
    public final d_2<s_2> i(Object obj, d_2<?> continuation) {
        // Creates a new instance around the same dto, so each run starts from the captured dto
        // alone.
        return (d_2<s_2>) (d_2) new IsReadMapFunction(this.$dto, (d_2<? super IsReadMapFunction>) continuation);
    }

    @Override
    public final Object f(Object coroutineScope, Object continuation) {
        return ((IsReadMapFunction) i(coroutineScope, (d_2) continuation)).l(s_2.a);
    }
}
