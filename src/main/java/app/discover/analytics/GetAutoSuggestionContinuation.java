/*
 * Starts collection of the flow that DiscoverFragment.getAutoSuggestionFlow returns for one
 * DiscoverRequest. f has i build a fresh copy holding the given g0_2 scope, then runs l, which
 * passes that flow and a new AutoSuggestionCollector to kotlinx.coroutines.flow.d_2.e and gives
 * the result plus the scope to d_2.d. The fragment and request fixed at construction go into every
 * copy.
 */
package app.discover.analytics;

import app.feed5.DiscoverRequest;
import com.miriria.discover.fragment.DiscoverFragment;
import ey.g0_2;

/** Collects the fragment's auto-suggestion flow in the coroutine's scope. */
@mx.f_2(
    c = "com.miriria.discover.fragment.DiscoverFragment$getAutoSuggestion$1",
    f = "DiscoverFragment.kt",
    l = {},
    m = "invokeSuspend")
public final class GetAutoSuggestionContinuation extends mx.k_2 implements sx.p_2 {

  /** The current coroutine scope. */
  public Object coroutineScope;
  public final DiscoverFragment fragment;
  public final DiscoverRequest searchQuery;

  @Override
  public final Object f(Object coroutineScope, Object objectContinuation) {
    return ((GetAutoSuggestionContinuation) (Object) i((g0_2) coroutineScope, (kx.d_2) objectContinuation))
        .l(gx.s_2.a);
  }

  @Override
  public final Object l(Object result) {
    lx.b_2.c();
    gx.n_2.b(result);
    // Filled by i on the copy; l on an instance that skipped i passes a null scope on to d_2.d.
    g0_2 coroutineScope = (g0_2) this.coroutineScope;
    kotlinx.coroutines.flow.d_2.d(kotlinx.coroutines.flow.d_2.e(DiscoverFragment.getAutoSuggestionFlow(fragment, searchQuery),
        new AutoSuggestionCollector(fragment, null)),
        coroutineScope);
    return gx.s_2.a;
  }

  public GetAutoSuggestionContinuation(DiscoverFragment fragment, DiscoverRequest query,
      kx.d_2<? super GetAutoSuggestionContinuation> continuation) {
    super(2, (kx.d_2) continuation);
    this.fragment = fragment;
    this.searchQuery = query;
  }

  @Override
  public final kx.d_2<gx.s_2> i(Object value,
      kx.d_2<?> continuation) {
    GetAutoSuggestionContinuation invoke =
        new GetAutoSuggestionContinuation(fragment, searchQuery, (kx.d_2) continuation);
    invoke.coroutineScope = value;
    return (kx.d_2<gx.s_2>) (kx.d_2) invoke;
  }
}
