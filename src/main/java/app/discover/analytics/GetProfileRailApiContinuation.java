/*
 * Starts collection of the flow that SearchFragment.searchVideos returns for one DiscoverRequest.
 * f has i build a fresh copy holding the given g0_2 scope, then runs l, which passes that flow and
 * a new ProfileRailApiCollector to kotlinx.coroutines.flow.d_2.e and gives the result plus the
 * scope to d_2.d. The fragment and request fixed at construction go into every copy.
 */
package app.discover.analytics;

import app.discover.SearchFragment;
import app.feed5.DiscoverRequest;
import ey.g0_2;

/** Collects the fragment's search flow in the coroutine's scope. */
@mx.f_2(
    c = "com.miriria.discover.fragment.AllResultFragment$getProfileRailApi$1",
    f = "AllResultFragment.kt",
    l = {},
    m = "invokeSuspend")
public final class GetProfileRailApiContinuation extends mx.k_2 implements sx.p_2 {

  /** The current coroutine scope. */
  public Object coroutineScope;
  // Kept from construction and copied, with searchQuery, into every instance i builds, since l
  // reads both from the copy it runs on.
  public final SearchFragment viewModel;
  public final DiscoverRequest searchQuery;

  @Override
  public final Object f(Object coroutineScope, Object objectContinuation) {
    return ((GetProfileRailApiContinuation) (Object) i((g0_2) coroutineScope, (kx.d_2) objectContinuation))
        .l(gx.s_2.a);
  }

  @Override
  public final Object l(Object result) {
    lx.b_2.c();
    gx.n_2.b(result);
    g0_2 coroutineScope = (g0_2) this.coroutineScope;
    kotlinx.coroutines.flow.d_2.d(kotlinx.coroutines.flow.d_2.e(SearchFragment.searchVideos(viewModel, searchQuery),
        new ProfileRailApiCollector(viewModel, null)),
        coroutineScope);
    return gx.s_2.a;
  }

  public GetProfileRailApiContinuation(SearchFragment viewModel, DiscoverRequest query,
      kx.d_2<? super GetProfileRailApiContinuation> continuation) {
    super(2, (kx.d_2) continuation);
    this.viewModel = viewModel;
    this.searchQuery = query;
  }

  @Override
  public final kx.d_2<gx.s_2> i(Object value,
      kx.d_2<?> continuation) {
    GetProfileRailApiContinuation invoke =
        new GetProfileRailApiContinuation(viewModel, searchQuery, (kx.d_2) continuation);
    invoke.coroutineScope = value;
    return (kx.d_2<gx.s_2>) (kx.d_2) invoke;
  }
}
