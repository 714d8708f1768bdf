/*
 * Passes each AutoSuggestionState from the hashtag-challenge flow to PostVideoFragment's
 * handleChallengesInfo accessor, together with the hashtag chosen when the collector was built.
 * invoke uses create to make a fresh instance carrying the fragment, the same hashtag and the
 * emitted value in state. It then runs invokeSuspend on that instance.
 */
package app.creator.tasks;

import com.miriria.creator.ui.square.PostVideoFragment;

import app.state.AutoSuggestionState;

import coroutines.Continuation;

import functions.Function2;

import internal.DebugMetadata;
import internal.SuspendLambda;

import app.coroutine.intrinsics.IntrinsicsKt;

import stdlib.ResultKt;
import stdlib.Unit;

@DebugMetadata(
   c = "com.miriria.creator.ui.square.PostVideoFragment$getHashtagChallenge$1$1",
   f = "PostVideoFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class HashtagChallengeCollector extends SuspendLambda implements Function2<AutoSuggestionState, Continuation<? super Unit>, Object> {
   public Object state;
   public final PostVideoFragment fragment;
   // Fetches nothing here. It is handed to the handler with every state, so all states from one
   // loader run are handled with the same hashtag.
   public final String hashtag;

   public HashtagChallengeCollector(PostVideoFragment fragment, String hashtag, Continuation<? super HashtagChallengeCollector> completion) {
      super(2, (Continuation) completion);
      this.fragment = fragment;
      this.hashtag = hashtag;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      AutoSuggestionState it = (AutoSuggestionState) this.state;
      PostVideoFragment.access$handleChallengesInfo(this.fragment, it, this.hashtag);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The hashtag is copied along with the fragment, so every per-value instance keeps the
      // loader's hashtag.
      HashtagChallengeCollector collector = new HashtagChallengeCollector(this.fragment, this.hashtag, (Continuation) completion);
      collector.state = value;
      return (Continuation) collector;
   }

   @Override
   public final Object invoke(AutoSuggestionState value, Continuation<? super Unit> completion) {
      return ((HashtagChallengeCollector) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
   }
}
