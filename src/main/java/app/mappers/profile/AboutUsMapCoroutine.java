/*
 * Coroutine body that turns an about-us response DTO into AboutUsDetails wrapped in a Result;
 * AboutUsResMapper runs it through withContext. invoke builds a fresh instance for each call via
 * create and runs invokeSuspend once. Nothing suspends inside, so the mapping finishes in one
 * pass, and any exception thrown while mapping becomes a failure Result.
 */
package app.mappers.profile;

import com.miriria.data.network.dto.profile.AboutUsResDto;
import com.miriria.data.network.dto.profile.UrlResDto;

import app.dto.AboutUsDetails;
import app.dto.AboutUsUrl;

import core.result.Result;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.sawPlus.data.mappers.profile.AboutUsResMapper$map$2", f = "AboutUsResMapper.kt", l = {}, m = "invokeSuspend")
public final class AboutUsMapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // DTO captured at construction; create copies it into each new instance.
    public final AboutUsResDto $aboutUsResDto;

    public AboutUsMapCoroutine(AboutUsResDto aboutUsResDto, Continuation<? super AboutUsMapCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$aboutUsResDto = aboutUsResDto;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AboutUsMapCoroutine(this.$aboutUsResDto, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument must be a CoroutineScope, or the cast throws ClassCastException.
        return ((AboutUsMapCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String url;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failed kotlin.Result.
        ResultKt.throwOnFailure(obj);
        Result.Companion resultFactory = Result.Companion;
        Object mappedResult;
        try {
            UrlResDto urlData = this.$aboutUsResDto.getUrlResDto();
            // A missing url block and a null url both map to an empty string, so AboutUsUrl never
            // receives null.
            if (urlData != null) {
                url = urlData.getUrl();
            } else {
                url = null;
            }
            AboutUsUrl aboutUsUrl = new AboutUsUrl(url != null ? url : "");
            AboutUsDetails aboutUsDetails = new AboutUsDetails(aboutUsUrl);
            // Status fields are copied as they are, with no defaults. A null DTO has already
            // thrown at getUrlResDto and ends up as a failure Result.
            aboutUsDetails.setStatus(this.$aboutUsResDto.getStatus());
            aboutUsDetails.setStatusMessage(this.$aboutUsResDto.getStatusMessage());
            aboutUsDetails.setStatusCode(this.$aboutUsResDto.getStatusCode());
            mappedResult = resultFactory.success(aboutUsDetails);
        } catch(Throwable th) {
            mappedResult = resultFactory.failure(th);
        }
        return mappedResult;
    }
}
