package app.di.providers;

import androidx.recyclerview.widget.r_2;
import fv.c_2;
import fv.f_2;

/**
 * Despite the method name, the r_2 value comes from the module's provideSnapHelper.
 */
public final class ProvideLayoutManagerFactory implements c_2<r_2> {
  public static r_2 provideLayoutManager(LandingModule instance) {
    return f_2.b(instance.provideSnapHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
