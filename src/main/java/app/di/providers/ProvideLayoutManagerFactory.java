package app.di.providers;

import androidx.recyclerview.widget.PagerSnapHelper;
import dagger.internal.Factory;
import injection.Preconditions;

/**
 * Despite the method name, the PagerSnapHelper value comes from the module's provideSnapHelper.
 */
public abstract class ProvideLayoutManagerFactory implements Factory<PagerSnapHelper> {
  public static PagerSnapHelper provideLayoutManager(LandingModule instance) {
    return (PagerSnapHelper) Preconditions.checkNotNull(instance.provideSnapHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
