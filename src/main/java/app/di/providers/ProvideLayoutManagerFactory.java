package app.di.providers;

import androidx.recyclerview.widget.PagerSnapHelper;
import fv.c_2;
import fv.f_2;

/**
 * Despite the method name, the PagerSnapHelper value comes from the module's provideSnapHelper.
 */
public final class ProvideLayoutManagerFactory implements c_2<PagerSnapHelper> {
  public static PagerSnapHelper provideLayoutManager(LandingModule instance) {
    return f_2.b(instance.provideSnapHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
