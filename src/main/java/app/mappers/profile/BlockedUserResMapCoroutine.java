/*
 * Coroutine body that maps a blocked-user id response into BlockedUserInfo wrapped in a Result;
 * BlockedUserResMapper runs it through withContext. It copies the two id lists from the DTO's data
 * along with the status fields, and defaults only the strings and the code. A null DTO gives null
 * lists, empty strings and code -1, and exceptions during mapping come back as a failure Result.
 */
package app.mappers.profile;

import com.miriria.data.network.dto.profile.BlockedUserDto;
import com.miriria.data.network.dto.profile.BlockedUserResDto;

import app.dto.BlockedUserIds;
import app.dto.BlockedUserInfo;

import core.result.Result;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

@DebugMetadata(c = "com.sawPlus.data.mappers.profile.BlockedUserResMapper$map$2", f = "BlockedUserResMapper.kt", l = {}, m = "invokeSuspend")
public final class BlockedUserResMapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured response, possibly null, reused by every instance that create makes.
    public final BlockedUserResDto $blockedUsers;

    public BlockedUserResMapCoroutine(BlockedUserResDto blockedUserResDto, Continuation<? super BlockedUserResMapCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$blockedUsers = blockedUserResDto;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BlockedUserResMapCoroutine(this.$blockedUsers, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Runs a freshly created instance, so no state carries over between calls.
        return ((BlockedUserResMapCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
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
            List<String> blockedByUserIds = null;
            // getData is read twice; a null DTO or null data leaves both lists null.
            BlockedUserDto blockedByUser = this.$blockedUsers != null ? this.$blockedUsers.getData() : null;
            List<String> blockedUserIds = blockedByUser != null ? blockedByUser.getBlockedByUser() : null;
            BlockedUserDto blockedByUser2 = this.$blockedUsers != null ? this.$blockedUsers.getData() : null;
            if (blockedByUser2 != null) {
                blockedByUserIds = blockedByUser2.getBlockedUser();
            }
            // BlockedUserIds receives the data's getBlockedByUser list first and its
            // getBlockedUser list second; both are passed as returned, with no copy or null
            // replacement here.
            BlockedUserIds userIds = new BlockedUserIds(blockedUserIds, blockedByUserIds);
            BlockedUserInfo blockedUserInfo = new BlockedUserInfo(userIds);
            if (this.$blockedUsers != null) {
                status = this.$blockedUsers.getStatus();
            } else {
                status = null;
            }
            // A null status, from either a null DTO or a null field, becomes an empty string; the
            // message below follows the same rule.
            if (status == null) {
                status = "";
            }
            blockedUserInfo.setStatus(status);
            BlockedUserResDto response = this.$blockedUsers;
            if (response != null) {
                statusMessage = response.getStatusMessage();
            } else {
                statusMessage = null;
            }
            if (statusMessage == null) {
                statusMessage = "";
            }
            blockedUserInfo.setStatusMessage(statusMessage);
            // The code is -1 only when the DTO is null; otherwise the DTO's value is copied.
            blockedUserInfo.setStatusCode(this.$blockedUsers != null ? this.$blockedUsers.getStatusCode() : -1);
            mappedResult = resultFactory.success(blockedUserInfo);
        } catch(Throwable th) {
            // Throwable is caught, so even errors reach the caller as a failure Result rather than
            // as a thrown exception.
            mappedResult = resultFactory.failure(th);
        }
        return mappedResult;
    }
}
