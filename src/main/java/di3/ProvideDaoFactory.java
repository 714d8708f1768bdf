package di3;

import app.sellabex.TryAgainGifAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDaoFactory implements Factory<TryAgainGifAdapter> {
  /**
   * Returns the module's category GIF list, passed through Preconditions.checkNotNull with the null-result message.
   */
  public static TryAgainGifAdapter provideDao(GifCategoryModule module) {
    return Preconditions.checkNotNull(module.provideGifCategoryList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
