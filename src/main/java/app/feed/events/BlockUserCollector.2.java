package app.feed.events;

import app.result4.CommonResult;
import com.miriria.feed.VideoDetailActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Inner continuation that forwards each <code>CommonResult</code> emission
 * to <code>VideoDetailActivity.onBlockUserResult</code>.
 * Wrapper logic only; the handler body lives in <code>VideoDetailActivity</code>.
 */
@DebugMetadata(c = "com.miriria.feed.VideoDetailActivity$blockCurrentUser$1$1", f = "VideoDetailActivity.kt", l = {}, m = "invokeSuspend")
public final class BlockUserCollector extends SuspendLambda implements Function2 {
    public Object L$0;
    public final VideoDetailActivity activity;
    public final String userId;

    public BlockUserCollector(VideoDetailActivity activity, String userId, Continuation<? super BlockUserCollector> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.userId = userId;
    }

    // One instance per emission. The CommonResult sits in L$0 and the userId is copied from the
    // template.
    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        var continuation = new BlockUserCollector(activity, userId, (Continuation<? super BlockUserCollector>) completion);
        continuation.L$0 = receiver;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    // Casts the emission to CommonResult. Any other type throws ClassCastException before the
    // handler runs.
    @Override
    public final Object invoke(Object result, Object continuation) {
        return ((BlockUserCollector) (Object) create((CommonResult) result, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);

        var commonResult = (CommonResult) L$0;
        var activity2 = activity;
        // The userId passed here is the one captured when blocking started, not a value read at
        // delivery time.
        VideoDetailActivity.onBlockUserResult(activity2, commonResult, userId);
        return Unit.INSTANCE;
    }
}
