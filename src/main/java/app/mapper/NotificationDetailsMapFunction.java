package app.mapper;

import com.miriria.data.network.dto.notification.NotificationDetailDto;
import com.miriria.data.network.dto.notification.NotificationVideoDataDto;
import com.miriria.domain.entities.feed.UserInfo;

import app.client.model.VideoInfo;
import app.comment2.NotificationDetailResponse;
import app.comment2.NotificationVideoData;
import app.network2.BaseResponse;
import core.result.Result;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import mx.f_2;
import mx.k_2;
import sx.p_2;

import java.util.List;

@f_2(c = "com.sawPlus.data.mappers.notification.NotificationDetailsMapper$map$2", f = "NotificationDetailsMapper.kt", l = {}, m = "invokeSuspend")
public final class NotificationDetailsMapFunction extends k_2 implements p_2 {
    public final NotificationDetailDto $dto;

    public NotificationDetailsMapFunction(NotificationDetailDto notificationDetailDto, d_2<? super NotificationDetailsMapFunction> continuation) {
        super(2, (d_2) continuation);
        this.$dto = notificationDetailDto;
    }







    @Override
    public final Object l(Object obj) {
        lx.b_2.c();
        n_2.b(obj);
        Result.ResultFactory resultFactory;
        resultFactory = Result.factory;
        NotificationDetailDto dto = this.$dto;
        Result.ResultFactory failureFactory;
        failureFactory = Result.factory;
        // A null dto, or any throw inside mapData, is returned through failureFactory. Both
        // factories read the same Result.factory.
        try {
            // Missing paging values each become 0, so a response without paging reads as page 0,
            // with 0 per page and 0 in total.
            Integer boxedValue = dto.getPerPage();
            int perPage = boxedValue != null ? boxedValue : 0;
            boxedValue = dto.getTotal();
            int total = boxedValue != null ? boxedValue : 0;
            boxedValue = dto.getPage();
            int page = boxedValue != null ? boxedValue : 0;
            NotificationVideoData videoData;
            NotificationVideoDataDto d;
            d = dto.getData();
            if (d != null) {
                videoData = NotificationDetailsMapper.mapData(NotificationDetailsMapper.INSTANCE, d);
            } else {
                // With no data block, mask -1 sets all 32 bits for the first 32 VideoInfo
                // parameters and 255 sets the remaining 8. All 40 take their defaults, so none of
                // the values passed here are used. mapData passes 0 in that second mask, so it
                // supplies those last 8 itself.
                videoData = new NotificationVideoData(new VideoInfo(0, (String)null, 0, 0, (String)null, (String)null, (String)null, (UserInfo)null, (String)null, (String)null, 0, (List)null, (List)null, (List)null, (String)null, false, 0, (String)null,
                        (List)null, (String)null, (String)null, false, 0, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, 0, 0, 0, (List)null, (String)null,
                        (String)null, 0L, -1, 255, null));
            }
            BaseResponse businessResponse = new NotificationDetailResponse(perPage, total, page, videoData);
            // Status fields are copied unchanged after construction. Paging and video data go
            // through the constructor.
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
        return (d_2<s_2>) (d_2) new NotificationDetailsMapFunction(this.$dto, (d_2<? super NotificationDetailsMapFunction>) continuation);
    }

    @Override
    public final Object f(Object coroutineScope, Object continuation) {
        return ((NotificationDetailsMapFunction) i(coroutineScope, (d_2) continuation)).l(s_2.a);
    }
}
