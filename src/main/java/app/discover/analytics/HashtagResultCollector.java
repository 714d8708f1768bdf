/*
 * Forwards each HashtagState it is given to SearchFragment.onHashtagState: f casts the value, has
 * i build a fresh copy with the same SearchFragment and the value in scope, then runs l on that
 * copy.
 */
package app.discover.analytics;

import app.discover.SearchFragment;
import state.HashtagState;

/** Hands each state emitted by the flow to the fragment. */
@mx.f_2(
    c = "com.miriria.discover.fragment.AllResultFragment$getHashtagResult$1$1",
    f = "AllResultFragment.kt",
    l = {},
    m = "invokeSuspend")
public final class HashtagResultCollector extends mx.k_2 implements sx.p_2 {

  // Set only by i on the copy it returns; an instance that l runs on without passing through i
  // sends null to onHashtagState.
  public Object scope;
  public final SearchFragment viewModel;

  public HashtagResultCollector(SearchFragment viewModel,
      kx.d_2<? super HashtagResultCollector> continuation) {
    super(2, (kx.d_2) continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Object f(Object p1, Object p2) {
    return ((HashtagResultCollector) (Object) i((HashtagState) p1, (kx.d_2) p2)).l(gx.s_2.a);
  }

  @Override
  public final kx.d_2<gx.s_2> i(Object value,
      kx.d_2<?> continuation) {
    HashtagResultCollector invoke = new HashtagResultCollector(viewModel, (kx.d_2) continuation);
    invoke.scope = value;
    return (kx.d_2<gx.s_2>) (kx.d_2) invoke;
  }

  @Override
  public final Object l(Object result) {
    lx.b_2.c();
    gx.n_2.b(result);
    HashtagState scope = (HashtagState) this.scope;
    SearchFragment.onHashtagState(viewModel, scope);
    return gx.s_2.a;
  }
}
