/*
 * Provides the coroutine body behind CurationMapper.map for a WidgetResponseDto. It maps every
 * widget DTO in the list, reads the paging numbers, builds a WidgetResponse and copies the status
 * fields across. Any failure is returned as a failure Result rather than being thrown. The body
 * runs once, without suspending, on the dispatcher chosen by withContext.
 */
package app.curation2;

import com.miriria.data.network.curation.WidgetDataDto;
import com.miriria.data.network.curation.WidgetResponseDto;
import com.miriria.domain.entities.curation.WidgetData;
import com.miriria.domain.entities.curation.WidgetResponse;
import core.result.Result;
import app.network2.BaseResponse;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

@DebugMetadata(
        c = "com.sawPlus.data.mappers.CurationMapper$map$2",
        f = "CurationMapper.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MapWidgetResponseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the DTO captured at construction; create carries it into each fresh copy.
    public final WidgetResponseDto dto;

    @Override
    public final Object invoke(Object value, Object completion) {
        // Creates a copy bound to the caller's continuation and runs it immediately, with Unit as
        // the resume value.
        return ((MapWidgetResponseContinuation) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows only if the lambda was resumed with a failure; the Unit passed by invoke lets
        // the body run.
        ResultKt.throwOnFailure(result);
        Result.Companion factory = Result.Companion;
        Object mapped;

        try {
            // The list is pre-sized to the source size when the source is a Collection, or to 10
            // when it is not.
            Iterable data = dto.getData();
            ArrayList<WidgetData> widgets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));

            // Widgets are mapped in source order, so the server's ordering is kept, and a null
            // entry yields an all-default WidgetData.
            for (WidgetDataDto widgetDataDto : (Iterable<WidgetDataDto>) data) {
                widgets.add(CurationMapper.mapWidgetData(CurationMapper.INSTANCE, widgetDataDto));
            }

            Integer totalValue = dto.getTotal();
            // A missing total, page or perPage defaults to 0. The constructor takes them as page,
            // perPage, total, which is not the order they are read here.
            int total = totalValue != null ? totalValue : 0;
            Integer pageValue = dto.getPage();
            int page = pageValue != null ? pageValue : 0;
            Integer perPageValue = dto.getPerPage();
            int perPage = perPageValue != null ? perPageValue : 0;

            response.ErrorResponse response = new WidgetResponse(widgets, page, perPage, total);
            // The status code, message and status pass through unchanged via setters after
            // construction.
            response.setStatusCode(dto.getStatusCode());
            response.setStatusMessage(dto.getStatusMessage());
            response.setStatus(dto.getStatus());
            mapped = factory.success(response);
        } catch (Throwable e) {
            // Any throwable raised during mapping becomes a failure Result, so map's caller never
            // sees the exception thrown.
            mapped = factory.failure(e);
        }
        return mapped;
    }

    public MapWidgetResponseContinuation(WidgetResponseDto dto, Continuation<? super MapWidgetResponseContinuation> completion) {
        // The arity of 2 matches the Function2 form of the lambda, which takes a scope and a
        // continuation.
        super(2, (Continuation) completion);

        this.dto = dto;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Produces the runnable copy that withContext uses, carrying over the same DTO.
        return (Continuation<Unit>) (Continuation) new MapWidgetResponseContinuation(dto, (Continuation) completion);
    }

}
