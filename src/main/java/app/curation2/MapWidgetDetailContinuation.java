/*
 * Provides the coroutine body behind CurationMapper.map for a WidgetDetailDataDto. It maps the
 * single widget's data and the paging numbers into a WidgetDetailResponse and copies the status
 * fields across. Errors come back as a failure Result instead of being thrown. The body never
 * suspends and runs once on the dispatcher chosen by withContext.
 */
package app.curation2;

import com.miriria.data.network.curation.WidgetDetailDataDto;
import com.miriria.domain.entities.curation.WidgetData;
import core.result.Result;
import app.network2.BaseResponse;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import widget.WidgetDetailResponse;

@DebugMetadata(
        c = "com.sawPlus.data.mappers.CurationMapper$map$4",
        f = "CurationMapper.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MapWidgetDetailContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the DTO captured at construction; create carries it into every fresh copy.
    public final WidgetDetailDataDto dto;

    @Override
    public final Object invoke(Object value, Object completion) {
        // Builds a fresh instance bound to the caller's continuation and runs it at once, with
        // Unit as the resume value.
        return ((MapWidgetDetailContinuation) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the lambda was resumed with a failure; with the Unit that invoke passes,
        // execution simply continues.
        ResultKt.throwOnFailure(result);
        Result.Companion factory = Result.Companion;
        Object mapped;

        // Anything thrown while mapping or while setting the status fields is caught and wrapped
        // as a failure, so the caller of map receives errors as values.
        try {
            WidgetData widgetData = CurationMapper.mapWidgetData(CurationMapper.INSTANCE, dto.getData());
            Integer pageValue = dto.getPage();
            // A missing page, perPage or total defaults to 0.
            int page = pageValue != null ? pageValue : 0;
            Integer perPageValue = dto.getPerPage();
            int perPage = perPageValue != null ? perPageValue : 0;
            Integer totalValue = dto.getTotal();
            int total = totalValue != null ? totalValue : 0;

            BaseResponse response = new WidgetDetailResponse(widgetData, page, perPage, total);
            // The status code, message and status are copied unchanged through the BaseResponse
            // setters after the response is constructed.
            response.setStatusCode(dto.getStatusCode());
            response.setStatusMessage(dto.getStatusMessage());
            response.setStatus(dto.getStatus());
            mapped = factory.success(response);
        } catch (Throwable e) {
            mapped = factory.failure(e);
        }
        return mapped;
    }

    public MapWidgetDetailContinuation(WidgetDetailDataDto dto, Continuation<? super MapWidgetDetailContinuation> completion) {
        // The arity of 2 matches the Function2 shape of the lambda, which takes a scope and a
        // continuation.
        super(2, (Continuation) completion);

        this.dto = dto;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the captured DTO into a new instance tied to the given completion, so the
        // instance that map built with a null completion is never run itself.
        return (Continuation<Unit>) (Continuation) new MapWidgetDetailContinuation(dto, (Continuation) completion);
    }
}
