package di3;

import app.sellabex.PendingGifAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideOkHttpFactory implements Factory<PendingGifAdapter> {
  /**
   * Returns the module's search GIF list, passed through Preconditions.checkNotNull with the null-result message.
   */
  public static PendingGifAdapter provideOkHttp(GifSearchModule module) {
    return Preconditions.checkNotNull(module.provideGifSearchList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
