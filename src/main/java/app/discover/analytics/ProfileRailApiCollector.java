/*
 * Forwards each DiscoverState it is given to SearchFragment.onProfileState: f casts the value, has
 * i build a fresh copy with the same SearchFragment and the value in scope, then runs l on that
 * copy.
 */
package app.discover.analytics;

import app.discover.SearchFragment;
import app.state3.DiscoverState;

/** Hands each state emitted by the flow to the fragment. */
@mx.f_2(
    c = "com.miriria.discover.fragment.AllResultFragment$getProfileRailApi$1$1",
    f = "AllResultFragment.kt",
    l = {},
    m = "invokeSuspend")
public final class ProfileRailApiCollector extends mx.k_2 implements sx.p_2 {

  // Set only by i, on the copy it returns; l casts it to DiscoverState, so anything else stored
  // here fails there with ClassCastException.
  public Object scope;
  public final SearchFragment viewModel;

  public ProfileRailApiCollector(SearchFragment viewModel,
      kx.d_2<? super ProfileRailApiCollector> continuation) {
    super(2, (kx.d_2) continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Object f(Object p1, Object p2) {
    return ((ProfileRailApiCollector) (Object) i((DiscoverState) p1, (kx.d_2) p2)).l(gx.s_2.a);
  }

  @Override
  public final kx.d_2<gx.s_2> i(Object value,
      kx.d_2<?> continuation) {

    ProfileRailApiCollector invoke = new ProfileRailApiCollector(viewModel, (kx.d_2) continuation);
    invoke.scope = value;
    return (kx.d_2<gx.s_2>) (kx.d_2) invoke;
  }

  @Override
  public final Object l(Object result) {
    lx.b_2.c();
    gx.n_2.b(result);
    DiscoverState scope = (DiscoverState) this.scope;
    SearchFragment.onProfileState(viewModel, scope);
    return gx.s_2.a;
  }
}
