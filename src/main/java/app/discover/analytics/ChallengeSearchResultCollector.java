/*
 * Forwards each ChallengesState it is given to DiscoverFragment2.bindState: f casts the value, has
 * i build a fresh copy with the same DiscoverFragment2 and the value in scope, then runs l on that
 * copy.
 */
package app.discover.analytics;

import app.discover.DiscoverFragment2;
import state.ChallengesState;

/** Hands each state emitted by the flow to the fragment. */
@mx.f_2(
    c = "com.miriria.discover.fragment.ChallengeFragment$getChallengesSearchResult$1$1",
    f = "ChallengeFragment.kt",
    l = {},
    m = "invokeSuspend")
public final class ChallengeSearchResultCollector extends mx.k_2 implements sx.p_2 {

  // Only i writes this, and only on the copy it creates, so each call to f gets a copy with its
  // own value; l casts it back to ChallengesState.
  public Object scope;
  public final DiscoverFragment2 viewModel;

  public ChallengeSearchResultCollector(DiscoverFragment2 viewModel,
      kx.d_2<? super ChallengeSearchResultCollector> continuation) {
    super(2, (kx.d_2) continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Object f(Object p1, Object p2) {
    return ((ChallengeSearchResultCollector) (Object) i((ChallengesState) p1, (kx.d_2) p2)).l(gx.s_2.a);
  }

  @Override
  public final kx.d_2<gx.s_2> i(Object value,
      kx.d_2<?> continuation) {
    ChallengeSearchResultCollector invoke =
        new ChallengeSearchResultCollector(viewModel, (kx.d_2) continuation);
    invoke.scope = value;
    return (kx.d_2<gx.s_2>) (kx.d_2) invoke;
  }

  @Override
  public final Object l(Object result) {
    lx.b_2.c();
    gx.n_2.b(result);
    ChallengesState scope = (ChallengesState) this.scope;
    DiscoverFragment2.bindState(viewModel, scope);
    return gx.s_2.a;
  }
}
