/*
 * Coroutine body that maps a blocked-user detail response into BlockedUserDetail wrapped in a
 * Result, for BlockedUserDetailMapper.mapDetail. It tolerates a null DTO: the lists come out
 * empty, status and message become empty strings and the code becomes -1, so a null input still
 * yields success. Errors raised while mapping, such as a null list element, are returned as a
 * failure Result.
 */
package app.mappers.profile;

import com.miriria.data.network.dto.profile.BlockedUserDetailResDto;

import app.dto.BlockedUserDetail;

import core.result.Result;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.sawPlus.data.mappers.profile.BlockedUserDetailMapper$map$2", f = "BlockedUserDetailMapper.kt", l = {}, m = "invokeSuspend")
public final class BlockedUserDetailMapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured response, possibly null; each create call passes it to a fresh instance.
    public final BlockedUserDetailResDto $blockedUserDetail;

    public BlockedUserDetailMapCoroutine(BlockedUserDetailResDto blockedUserDetailResDto, Continuation<? super BlockedUserDetailMapCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$blockedUserDetail = blockedUserDetailResDto;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BlockedUserDetailMapCoroutine(this.$blockedUserDetail, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Creates a new instance bound to the continuation and runs its body once with Unit.
        return ((BlockedUserDetailMapCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String statusMessage;
        String status;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Result.Companion resultFactory = Result.Companion;
        Object mappedResult;
        try {
            // A null DTO passes null into mapDetailLists, which returns two empty lists.
            BlockedUserDetail blockedUserDetail = new BlockedUserDetail(BlockedUserDetailMapper.mapDetailLists(BlockedUserDetailMapper.INSTANCE, this.$blockedUserDetail != null ? this.$blockedUserDetail.getData() : null));
            if (this.$blockedUserDetail != null) {
                status = this.$blockedUserDetail.getStatus();
            } else {
                status = null;
            }
            // A null status, whether from a null DTO or a null field, becomes an empty string.
            if (status == null) {
                status = "";
            }
            blockedUserDetail.setStatus(status);
            BlockedUserDetailResDto response = this.$blockedUserDetail;
            if (response != null) {
                statusMessage = response.getStatusMessage();
            } else {
                statusMessage = null;
            }
            if (statusMessage == null) {
                statusMessage = "";
            }
            blockedUserDetail.setStatusMessage(statusMessage);
            // -1 is used only when the DTO itself is null; otherwise the DTO's code is copied.
            blockedUserDetail.setStatusCode(this.$blockedUserDetail != null ? this.$blockedUserDetail.getStatusCode() : -1);
            mappedResult = resultFactory.success(blockedUserDetail);
        } catch(Throwable th) {
            mappedResult = resultFactory.failure(th);
        }
        return mappedResult;
    }
}
