/*
 * Launches collection of the fragment's hashtag-challenge flow for a CreatorParams request. Only
 * the request goes to getHashtagChallenge. The hashtag goes only to the HashtagChallengeCollector
 * that onEach runs for each emitted state. launchIn then collects in the CoroutineScope that
 * create stored in scope, and invokeSuspend returns Unit without waiting for results.
 */
package app.creator.tasks;

import com.miriria.creator.ui.square.PostVideoFragment;

import app.creator.model.CreatorParams;

import async.CoroutineScope;

import coroutines.Continuation;

import functions.Function2;

import internal.DebugMetadata;
import internal.SuspendLambda;

import app.coroutine.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import stdlib.ResultKt;
import stdlib.Unit;

@DebugMetadata(
   c = "com.miriria.creator.ui.square.PostVideoFragment$getHashtagChallenge$1",
   f = "PostVideoFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class HashtagChallengeLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public Object scope;
   public final PostVideoFragment fragment;
   // Besides the fragment, this is the only value passed to getHashtagChallenge. create copies it
   // into each run unchanged.
   public final CreatorParams request;
   // Never sent to getHashtagChallenge. create copies it, and it is given to the collector for use
   // with every emitted state.
   public final String hashtag;

   public HashtagChallengeLoader(PostVideoFragment fragment, CreatorParams request, String hashtag, Continuation<? super HashtagChallengeLoader> completion) {
      super(2, (Continuation) completion);
      this.fragment = fragment;
      this.request = request;
      this.hashtag = hashtag;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      HashtagChallengeLoader loader = new HashtagChallengeLoader(this.fragment, this.request, this.hashtag, (Continuation) completion);
      loader.scope = value;
      return (Continuation) loader;
   }

   @Override
   public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
      return ((HashtagChallengeLoader) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      CoroutineScope launchScope = (CoroutineScope) this.scope;
      Flow flow = FlowKt.onEach(PostVideoFragment.access$getHashtagChallenge(this.fragment, this.request), new HashtagChallengeCollector(this.fragment, this.hashtag, null));
      // The Job is not kept, so collection stops only when launchScope is cancelled.
      FlowKt.launchIn(flow, launchScope);
      return Unit.INSTANCE;
   }
}
