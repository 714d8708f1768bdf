/*
 * Starts collection of the flow that SearchFragment.searchHashtags returns for one
 * DiscoverRequest. f has i build a fresh copy holding the given g0_2 scope, then runs l, which
 * passes that flow and a new ChallengesSearchResultCollector to kotlinx.coroutines.flow.d_2.e and
 * gives the result plus the scope to d_2.d. The fragment and request fixed at construction go into
 * every copy.
 */
package app.discover.analytics;

import app.discover.SearchFragment;
import app.feed5.DiscoverRequest;
import ey.g0_2;

/** Collects the fragment's search flow in the coroutine's scope. */
@mx.f_2(
    c = "com.miriria.discover.fragment.AllResultFragment$getChallengesSearchResult$1",
    f = "AllResultFragment.kt",
    l = {},
    m = "invokeSuspend")
public final class GetChallengesSearchResultContinuation extends mx.k_2 implements sx.p_2 {

  /** The current coroutine scope. */
  public Object coroutineScope;
  public final SearchFragment viewModel;
  // Passed unchanged into each copy i makes and used only as the argument to searchHashtags.
  public final DiscoverRequest searchQuery;

  @Override
  public final Object f(Object coroutineScope, Object objectContinuation) {
    return ((GetChallengesSearchResultContinuation) (Object) i((g0_2) coroutineScope, (kx.d_2) objectContinuation))
        .l(gx.s_2.a);
  }

  @Override
  public final Object l(Object result) {
    lx.b_2.c();
    gx.n_2.b(result);
    // Set by i before l runs; the cast accepts null, so an unset scope reaches d_2.d as null.
    g0_2 coroutineScope = (g0_2) this.coroutineScope;
    kotlinx.coroutines.flow.d_2.d(kotlinx.coroutines.flow.d_2.e(SearchFragment.searchHashtags(viewModel, searchQuery),
        new ChallengesSearchResultCollector(viewModel, null)),
        coroutineScope);
    return gx.s_2.a;
  }

  public GetChallengesSearchResultContinuation(SearchFragment viewModel, DiscoverRequest query,
      kx.d_2<? super GetChallengesSearchResultContinuation> continuation) {
    super(2, (kx.d_2) continuation);
    this.viewModel = viewModel;
    this.searchQuery = query;
  }

  @Override
  public final kx.d_2<gx.s_2> i(Object value,
      kx.d_2<?> continuation) {
    GetChallengesSearchResultContinuation invoke =
        new GetChallengesSearchResultContinuation(viewModel, searchQuery, (kx.d_2) continuation);
    invoke.coroutineScope = value;
    return (kx.d_2<gx.s_2>) (kx.d_2) invoke;
  }
}
