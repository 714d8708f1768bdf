/*
 * Starts a follow request for one user and routes its states back to the fragment together with
 * the row position. A scope arrives through invoke. create copies the captured position, user and
 * fragment into a fresh instance and stores the scope in L$0. invokeSuspend then builds the flow,
 * attaches a FollowingUserFollowCollector with onEach and launches collection in that scope. The
 * method returns at once without suspending, so states reach the fragment later on the scope's
 * coroutine and stop when the scope is cancelled.
 */
package app.profile.async;

import app.dto.UserDetails;
import app.profile.FollowingFragment;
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

/** Starts the follow request for a user and collects its states in the given scope. */
@DebugMetadata(c = "com.miriria.profile.fragment.FollowingFragment$userFollow$1", f = "FollowingFragment.kt", l = {}, m = "invokeSuspend")
public final class FollowingUserFollow extends SuspendLambda implements Function2 {
   // Row index passed on unchanged to the collector, so each state can be matched to the list row
   // that started the request.
   public final int $position;
   public final UserDetails $user;
   public Object L$0;
   public final FollowingFragment this$0;

   public FollowingUserFollow(int position, UserDetails user, FollowingFragment fragment, Continuation completion) {
      super(2, completion);
      this.$position = position;
      this.$user = user;
      this.this$0 = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      FollowingUserFollow instance = new FollowingUserFollow(this.$position, this.$user, this.this$0, completion);
      instance.L$0 = value;
      return (Continuation<Unit>)(Continuation)instance;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((FollowingUserFollow)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows if the resumed result is a failure; invoke resumes with Unit, so the normal path
      // continues.
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.L$0;
      Flow flow = FollowingFragment.userFollowFlow(this.this$0, this.$user);
      FollowingUserFollowCollector collector = new FollowingUserFollowCollector(this.$position, this.$user, this.this$0, (Continuation)null);
      FlowKt.launchIn(FlowKt.onEach(flow, (Function2)collector), (CoroutineScope)scope);
      return Unit.INSTANCE;
   }
}
