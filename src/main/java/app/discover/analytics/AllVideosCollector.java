/*
 * Forwards each ViewState it is given to SearchFragment.onVideoState: f casts the value, has i
 * build a fresh copy that keeps the same SearchFragment and holds the value in scope, then runs l
 * on that copy.
 */
package app.discover.analytics;

import app.discover.SearchFragment;
import app.state3.ViewState;

/** Hands each state emitted by the flow to the fragment. */
@mx.f_2(
    c = "com.miriria.discover.fragment.AllResultFragment$getAllVideos$1$1",
    f = "AllResultFragment.kt",
    l = {},
    m = "invokeSuspend")
public final class AllVideosCollector extends mx.k_2 implements sx.p_2 {

  // Filled by i on the new copy only, which leaves the instance f runs on unchanged; l on an
  // instance that i never filled passes null to the fragment.
  public Object scope;
  public final SearchFragment viewModel;

  public AllVideosCollector(SearchFragment viewModel,
      kx.d_2<? super AllVideosCollector> continuation) {
    super(2, (kx.d_2) continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Object f(Object p1, Object p2) {
    return ((AllVideosCollector) (Object) i((ViewState) p1, (kx.d_2) p2)).l(gx.s_2.a);
  }

  @Override
  public final kx.d_2<gx.s_2> i(Object value,
      kx.d_2<?> continuation) {

    AllVideosCollector invoke = new AllVideosCollector(viewModel, (kx.d_2) continuation);
    invoke.scope = value;
    return (kx.d_2<gx.s_2>) (kx.d_2) invoke;
  }

  @Override
  public final Object l(Object result) {
    lx.b_2.c();
    gx.n_2.b(result);
    ViewState state = (ViewState) scope;
    SearchFragment.onVideoState(viewModel, state);
    return gx.s_2.a;
  }
}
