/*
 * Starts collection of the flow that SearchFragment.searchChallenges returns for one
 * DiscoverRequest. f has i build a fresh copy holding the given g0_2 scope, then runs l, which
 * passes that flow and a new HashtagResultCollector to kotlinx.coroutines.flow.d_2.e and gives the
 * result plus the scope to d_2.d. The fragment and request fixed at construction go into every
 * copy.
 */
package app.discover.analytics;

import app.discover.SearchFragment;
import app.feed5.DiscoverRequest;
import ey.g0_2;

/** Collects the fragment's search flow in the coroutine's scope. */
@mx.f_2(
    c = "com.miriria.discover.fragment.AllResultFragment$getHashtagResult$1",
    f = "AllResultFragment.kt",
    l = {},
    m = "invokeSuspend")
public final class GetHashtagResultContinuation extends mx.k_2 implements sx.p_2 {

  /** The current coroutine scope. */
  public Object coroutineScope;
  public final SearchFragment viewModel;
  public final DiscoverRequest searchQuery;

  @Override
  public final Object f(Object coroutineScope, Object objectContinuation) {
    return ((GetHashtagResultContinuation) (Object) i((g0_2) coroutineScope, (kx.d_2) objectContinuation))
        .l(gx.s_2.a);
  }

  @Override
  public final Object l(Object result) {
    lx.b_2.c();
    gx.n_2.b(result);
    g0_2 coroutineScope = (g0_2) this.coroutineScope;
    // The collector receives this SearchFragment and a null continuation; the request goes only to
    // searchChallenges.
    kotlinx.coroutines.flow.d_2.d(kotlinx.coroutines.flow.d_2.e(SearchFragment.searchChallenges(viewModel, searchQuery),
        new HashtagResultCollector(viewModel, null)),
        coroutineScope);
    return gx.s_2.a;
  }

  public GetHashtagResultContinuation(SearchFragment viewModel, DiscoverRequest query,
      kx.d_2<? super GetHashtagResultContinuation> continuation) {
    super(2, (kx.d_2) continuation);
    this.viewModel = viewModel;
    this.searchQuery = query;
  }

  @Override
  public final kx.d_2<gx.s_2> i(Object value,
      kx.d_2<?> continuation) {
    GetHashtagResultContinuation invoke =
        new GetHashtagResultContinuation(viewModel, searchQuery, (kx.d_2) continuation);
    invoke.coroutineScope = value;
    return (kx.d_2<gx.s_2>) (kx.d_2) invoke;
  }
}
