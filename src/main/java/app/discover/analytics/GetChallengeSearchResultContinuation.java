/*
 * Starts collection of the flow that DiscoverFragment2.fetchDiscoverFlow returns for one
 * DiscoverRequest. f has i build a fresh copy holding the given g0_2 scope, then runs l, which
 * passes that flow and a new ChallengeSearchResultCollector to kotlinx.coroutines.flow.d_2.e and
 * gives the result plus the scope to d_2.d. The fragment and request fixed at construction go into
 * every copy.
 */
package app.discover.analytics;

import app.discover.DiscoverFragment2;
import app.feed5.DiscoverRequest;
import ey.g0_2;

/** Collects the fragment's search flow in the coroutine's scope. */
@mx.f_2(
    c = "com.miriria.discover.fragment.ChallengeFragment$getChallengesSearchResult$1",
    f = "ChallengeFragment.kt",
    l = {},
    m = "invokeSuspend")
public final class GetChallengeSearchResultContinuation extends mx.k_2 implements sx.p_2 {

  /** The current coroutine scope. */
  public Object coroutineScope;
  public final DiscoverFragment2 viewModel;
  public final DiscoverRequest searchQuery;

  @Override
  public final Object f(Object coroutineScope, Object objectContinuation) {
    return ((GetChallengeSearchResultContinuation) (Object) i((g0_2) coroutineScope, (kx.d_2) objectContinuation))
        .l(gx.s_2.a);
  }

  @Override
  public final Object l(Object result) {
    lx.b_2.c();
    gx.n_2.b(result);
    g0_2 coroutineScope = (g0_2) this.coroutineScope;
    // The collector shares this DiscoverFragment2 and starts with a null continuation; the request
    // is used only to build the flow and is not passed to the collector.
    kotlinx.coroutines.flow.d_2.d(kotlinx.coroutines.flow.d_2.e(DiscoverFragment2.fetchDiscoverFlow(viewModel, searchQuery),
        new ChallengeSearchResultCollector(viewModel, null)),
        coroutineScope);
    return gx.s_2.a;
  }

  public GetChallengeSearchResultContinuation(DiscoverFragment2 viewModel, DiscoverRequest query,
      kx.d_2<? super GetChallengeSearchResultContinuation> continuation) {
    super(2, (kx.d_2) continuation);
    this.viewModel = viewModel;
    this.searchQuery = query;
  }

  @Override
  public final kx.d_2<gx.s_2> i(Object value,
      kx.d_2<?> continuation) {
    GetChallengeSearchResultContinuation invoke =
        new GetChallengeSearchResultContinuation(viewModel, searchQuery, (kx.d_2) continuation);
    invoke.coroutineScope = value;
    return (kx.d_2<gx.s_2>) (kx.d_2) invoke;
  }
}
