/*
 * Forwards each ChallengesState it is given to SearchFragment.onChallengeState: f casts the value,
 * has i build a fresh copy with the same SearchFragment and the value in scope, then runs l on
 * that copy.
 */
package app.discover.analytics;

import app.discover.SearchFragment;
import state.ChallengesState;

/** Hands each state emitted by the flow to the fragment. */
@mx.f_2(
    c = "com.miriria.discover.fragment.AllResultFragment$getChallengesSearchResult$1$1",
    f = "AllResultFragment.kt",
    l = {},
    m = "invokeSuspend")
public final class ChallengesSearchResultCollector extends mx.k_2 implements sx.p_2 {

  // Written by i on the new copy alone, so the instance f is invoked on keeps its own scope; a
  // null here reaches onChallengeState as null.
  public Object scope;
  public final SearchFragment viewModel;

  public ChallengesSearchResultCollector(SearchFragment viewModel,
      kx.d_2<? super ChallengesSearchResultCollector> continuation) {
    super(2, (kx.d_2) continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Object f(Object p1, Object p2) {
    // A first argument that is not a ChallengesState throws ClassCastException here, before any
    // copy exists.
    return ((ChallengesSearchResultCollector) (Object) i((ChallengesState) p1, (kx.d_2) p2)).l(gx.s_2.a);
  }

  @Override
  public final kx.d_2<gx.s_2> i(Object value,
      kx.d_2<?> continuation) {
    ChallengesSearchResultCollector invoke =
        new ChallengesSearchResultCollector(viewModel, (kx.d_2) continuation);
    invoke.scope = value;
    return (kx.d_2<gx.s_2>) (kx.d_2) invoke;
  }

  @Override
  public final Object l(Object result) {
    lx.b_2.c();
    gx.n_2.b(result);
    ChallengesState scope = (ChallengesState) this.scope;
    SearchFragment.onChallengeState(viewModel, scope);
    return gx.s_2.a;
  }
}
