/*
 * Forwards each WidgetState it is given to HashtagChallengeFragment.handleState: f casts the
 * value, has i build a fresh copy with the same fragment and the value in scope, then runs l on
 * that copy.
 */
package app.discover.analytics;

import app.discover.HashtagChallengeFragment;
import state.WidgetState;

/** Hands each state emitted by the flow to the fragment. */
@mx.f_2(
    c = "com.miriria.discover.fragment.ChallengesSeeFragment$getChallengesApi$1$1",
    f = "ChallengesSeeFragment.kt",
    l = {},
    m = "invokeSuspend")
public final class ChallengesApiCollector extends mx.k_2 implements sx.p_2 {

  // Filled only by i on the copy it returns; l casts it to WidgetState, so a value of another type
  // stored through i fails there with ClassCastException.
  public Object scope;
  public final HashtagChallengeFragment viewModel;

  public ChallengesApiCollector(HashtagChallengeFragment viewModel,
      kx.d_2<? super ChallengesApiCollector> continuation) {
    super(2, (kx.d_2) continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Object f(Object p1, Object p2) {
    return ((ChallengesApiCollector) (Object) i((WidgetState) p1, (kx.d_2) p2)).l(gx.s_2.a);
  }

  @Override
  public final kx.d_2<gx.s_2> i(Object value,
      kx.d_2<?> continuation) {
    ChallengesApiCollector invoke = new ChallengesApiCollector(viewModel, (kx.d_2) continuation);
    invoke.scope = value;
    return (kx.d_2<gx.s_2>) (kx.d_2) invoke;
  }

  @Override
  public final Object l(Object result) {
    lx.b_2.c();
    gx.n_2.b(result);
    WidgetState scope = (WidgetState) this.scope;
    HashtagChallengeFragment.handleState(viewModel, scope);
    return gx.s_2.a;
  }
}
