/*
 * Starts collection of the flow that HashtagChallengeFragment.getChallengesFlow returns, needing
 * only the fragment and no request. f has i build a fresh copy holding the given g0_2 scope, then
 * runs l, which passes that flow and a new ChallengesApiCollector to kotlinx.coroutines.flow.d_2.e
 * and gives the result plus the scope to d_2.d.
 */
package app.discover.analytics;

import app.discover.HashtagChallengeFragment;
import ey.g0_2;

/** Collects the fragment's challenges flow in the coroutine's scope. */
@mx.f_2(
    c = "com.miriria.discover.fragment.ChallengesSeeFragment$getChallengesApi$1",
    f = "ChallengesSeeFragment.kt",
    l = {},
    m = "invokeSuspend")
public final class GetChallengesApiContinuation extends mx.k_2 implements sx.p_2 {

  /** The current coroutine scope. */
  public Object coroutineScope;
  // The only value carried from this instance into each copy that i builds, and the one l hands to
  // both the flow and the collector.
  public final HashtagChallengeFragment viewModel;

  @Override
  public final Object f(Object coroutineScope, Object objectContinuation) {
    return ((GetChallengesApiContinuation) (Object) i((g0_2) coroutineScope, (kx.d_2) objectContinuation))
        .l(gx.s_2.a);
  }

  @Override
  public final Object l(Object result) {
    lx.b_2.c();
    gx.n_2.b(result);
    g0_2 coroutineScope = (g0_2) this.coroutineScope;
    kotlinx.coroutines.flow.d_2.d(kotlinx.coroutines.flow.d_2.e(HashtagChallengeFragment.getChallengesFlow(viewModel),
        new ChallengesApiCollector(viewModel, null)),
        coroutineScope);
    return gx.s_2.a;
  }

  public GetChallengesApiContinuation(HashtagChallengeFragment viewModel,
      kx.d_2<? super GetChallengesApiContinuation> continuation) {
    super(2, (kx.d_2) continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final kx.d_2<gx.s_2> i(Object value,
      kx.d_2<?> continuation) {
    GetChallengesApiContinuation invoke =
        new GetChallengesApiContinuation(viewModel, (kx.d_2) continuation);
    invoke.coroutineScope = value;
    return (kx.d_2<gx.s_2>) (kx.d_2) invoke;
  }
}
