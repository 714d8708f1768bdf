package app.mapper;

import com.miriria.data.network.dto.notification.LikePostDataDto;
import com.miriria.data.network.dto.notification.LikePostResponseDto;

import app.comment2.LikeCountModel;
import app.comment2.LikePostResponse;
import core.result.Result;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import mx.f_2;
import mx.k_2;
import sx.p_2;

@f_2(c = "com.sawPlus.data.mappers.notification.LikePostMapper$map$2", f = "LikePostMapper.kt", l = {}, m = "invokeSuspend")
public final class LikePostMapFunction extends k_2 implements p_2 {
    public final LikePostResponseDto $dto;

    public LikePostMapFunction(LikePostResponseDto likePostResponseDto, d_2<? super LikePostMapFunction> continuation) {
        super(2, (d_2) continuation);
        this.$dto = likePostResponseDto;
    }







    @Override
    public final Object l(Object obj) {
        lx.b_2.c();
        n_2.b(obj);
        LikePostResponseDto dto = this.$dto;
        Result.ResultFactory resultFactory2 = Result.factory;
        // A null dto throws at getSuccess and comes back as a failure Result.
        try {
            // This mapper makes no setStatus calls. The success flag and message go to the
            // LikePostResponse constructor, with false and "" as their defaults.
            Boolean success = dto.getSuccess();
            boolean successValue = success != null ? success : false;
            String msg = dto.getMessage() != null ? dto.getMessage() : "";
            Object businessData;
            LikePostDataDto data = dto.getData();
            // A missing data block gives a like count of 0, the same result as a data block whose
            // count is null.
            if (data != null) {
                businessData = LikePostMapper.mapData(LikePostMapper.INSTANCE, data);
            } else {
                businessData = new LikeCountModel(0);
            }
            // businessData is a LikeCountModel in both branches, so this cast matches what was
            // built.
            return resultFactory2.success(new LikePostResponse(successValue, msg, (LikeCountModel) businessData));
        } catch (Throwable error) {
            return resultFactory2.failure(error);
        }
    }

    @Override
    public final d_2<s_2> i(Object obj, d_2<?> continuation) {
        return (d_2<s_2>) (d_2) new LikePostMapFunction(this.$dto, (d_2<? super LikePostMapFunction>) continuation);
    }

    @Override
    public final Object f(Object coroutineScope, Object continuation) {
        return ((LikePostMapFunction) i(coroutineScope, (d_2) continuation)).l(s_2.a);
    }
}
