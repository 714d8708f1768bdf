/*
 * Forwards each ViewState it is given to DiscoverFragment.onAutoSuggestionState: f casts the
 * value, has i build a fresh copy with the same DiscoverFragment and the value in scope, then runs
 * l on that copy.
 */
package app.discover.analytics;

import com.miriria.discover.fragment.DiscoverFragment;
import app.state3.ViewState;

/** Hands each state emitted by the flow to the fragment. */
@mx.f_2(
    c = "com.miriria.discover.fragment.DiscoverFragment$getAutoSuggestion$1$1",
    f = "DiscoverFragment.kt",
    l = {},
    m = "invokeSuspend")
public final class AutoSuggestionCollector extends mx.k_2 implements sx.p_2 {

  // Set by i on the copy it returns, never on the instance f is called on; an instance that
  // skipped i hands null to the fragment from l.
  public Object scope;
  public final DiscoverFragment fragment;

  public AutoSuggestionCollector(DiscoverFragment fragment,
      kx.d_2<? super AutoSuggestionCollector> continuation) {
    super(2, (kx.d_2) continuation);
    this.fragment = fragment;
  }

  @Override
  public final Object f(Object p1, Object p2) {
    return ((AutoSuggestionCollector) (Object) i((ViewState) p1, (kx.d_2) p2)).l(gx.s_2.a);
  }

  @Override
  public final kx.d_2<gx.s_2> i(Object value,
      kx.d_2<?> continuation) {
    AutoSuggestionCollector invoke = new AutoSuggestionCollector(fragment, (kx.d_2) continuation);
    invoke.scope = value;
    return (kx.d_2<gx.s_2>) (kx.d_2) invoke;
  }

  @Override
  public final Object l(Object result) {
    lx.b_2.c();
    gx.n_2.b(result);
    ViewState scope = (ViewState) this.scope;
    DiscoverFragment.onAutoSuggestionState(fragment, scope);
    return gx.s_2.a;
  }
}
