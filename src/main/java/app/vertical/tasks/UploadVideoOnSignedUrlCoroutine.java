/*
 * Uploads through a signed URL by collecting the flow the fragment builds from an S3UrlInfo,
 * inside a supplied CoroutineScope. invoke(scope, continuation) calls create, which copies the
 * fragment and the signed-URL info into a new instance and puts the scope in L$0. invokeSuspend
 * asks getUploadOnSignedUrlFlow for a flow and attaches an UploadVideoOnSignedUrlCollector with
 * onEach. It then launches the flow so each ResponseState reaches the fragment. If no flow is
 * returned, nothing is launched and the call still returns Unit.
 */
package app.vertical.tasks;

import app.upload.model.S3UrlInfo;
import com.miriria.creator.ui.vertical.VerticalPostVideoFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

@DebugMetadata(c = "com.miriria.creator.ui.vertical.VerticalPostVideoFragment$uploadVideoOnSignedUrl$1", f = "VerticalPostVideoFragment.kt", l = {}, m = "invokeSuspend")
public final class UploadVideoOnSignedUrlCoroutine extends SuspendLambda implements Function2 {
     // scope handed over in create
     public Object L$0;

     public final VerticalPostVideoFragment this$0;


    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        // The signed-URL info must be copied, since the new instance is the one that runs
        // invokeSuspend.
        UploadVideoOnSignedUrlCoroutine coroutine = new UploadVideoOnSignedUrlCoroutine(this.this$0, this.$signedUrlRequest, (Continuation) completion);
        coroutine.L$0 = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UploadVideoOnSignedUrlCoroutine) (Object) create((CoroutineScope) p1,
                (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public UploadVideoOnSignedUrlCoroutine(final VerticalPostVideoFragment fragment,
                                           final S3UrlInfo $signedUrlRequest,
                                           final Continuation<? super UploadVideoOnSignedUrlCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = fragment;
        this.$signedUrlRequest = $signedUrlRequest;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        final CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // The flow is null-checked because this call may return null.
        final Flow collector =
                VerticalPostVideoFragment.getUploadOnSignedUrlFlow(this.this$0, $signedUrlRequest);
        // A null flow means nothing is collected and the fragment's handler is never called for
        // this request.
        if (collector != null) {
            // The collector gets a null continuation because onEach calls it through invoke, which
            // makes a bound instance for each value.
            final Flow collector2 = FlowKt.onEach(collector, new UploadVideoOnSignedUrlCollector(this.this$0, null));
            if (collector2 != null) {
                // Starts collection as a child job of the scope and returns without waiting; the
                // Job is not kept.
                FlowKt.launchIn(collector2, coroutineScope);
            }
        }
        return Unit.INSTANCE;
    }

    // Signed-URL info whose only use is to build the upload flow.
    public final S3UrlInfo $signedUrlRequest;
}
