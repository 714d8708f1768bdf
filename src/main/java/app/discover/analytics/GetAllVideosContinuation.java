/*
 * Starts collection of the flow that SearchFragment.searchProfiles returns for one
 * DiscoverRequest. f has i build a fresh copy holding the given g0_2 scope, then runs l, which
 * passes that flow and a new AllVideosCollector to kotlinx.coroutines.flow.d_2.e and gives the
 * result plus the scope to d_2.d. The fragment and request set at construction are carried into
 * every copy.
 */
package app.discover.analytics;

import app.discover.SearchFragment;
import app.feed5.DiscoverRequest;
import ey.g0_2;

/** Collects the fragment's search flow in the coroutine's scope. */
@mx.f_2(
    c = "com.miriria.discover.fragment.AllResultFragment$getAllVideos$1",
    f = "AllResultFragment.kt",
    l = {},
    m = "invokeSuspend")
public final class GetAllVideosContinuation extends mx.k_2 implements sx.p_2 {

  /** The current coroutine scope. */
  public Object coroutineScope;
  public final SearchFragment viewModel;
  public final DiscoverRequest searchQuery;

  @Override
  public final Object f(Object coroutineScope, Object objectContinuation) {
    return ((GetAllVideosContinuation) (Object) i((g0_2) coroutineScope, (kx.d_2) objectContinuation))
        .l(gx.s_2.a);
  }

  @Override
  public final Object l(Object result) {
    lx.b_2.c();
    gx.n_2.b(result);
    g0_2 coroutineScope = (g0_2) this.coroutineScope;

    // The AllVideosCollector is built with a null continuation and the same SearchFragment; its
    // own f builds the copies that each hold a value.
    kotlinx.coroutines.flow.d_2.d(kotlinx.coroutines.flow.d_2.e(SearchFragment.searchProfiles(viewModel, searchQuery),
        new AllVideosCollector(viewModel, null)),
        coroutineScope);
    return gx.s_2.a;
  }

  public GetAllVideosContinuation(SearchFragment viewModel, DiscoverRequest query,
      kx.d_2<? super GetAllVideosContinuation> continuation) {
    super(2, (kx.d_2) continuation);
    this.viewModel = viewModel;
    this.searchQuery = query;
  }

  @Override
  public final kx.d_2<gx.s_2> i(Object value,
      kx.d_2<?> continuation) {
    GetAllVideosContinuation invoke =
        new GetAllVideosContinuation(viewModel, searchQuery, (kx.d_2) continuation);
    invoke.coroutineScope = value;
    return (kx.d_2<gx.s_2>) (kx.d_2) invoke;
  }
}
