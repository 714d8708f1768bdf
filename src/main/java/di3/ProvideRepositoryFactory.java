package di3;

import app.sellabex.ApprovedGifAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRepositoryFactory implements Factory<ApprovedGifAdapter> {
  /**
   * Returns the module's trending GIF list, passed through Preconditions.checkNotNull with the null-result message.
   */
  public static ApprovedGifAdapter provideRepository(TrendingGifModule module) {
    return Preconditions.checkNotNull(
        module.provideTrendingGifList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
