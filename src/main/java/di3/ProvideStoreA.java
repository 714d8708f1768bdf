package di3;

import app.sellabex.MiGifAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStoreA implements Factory<MiGifAdapter> {
  /**
   * Returns the module's own GIF list, passed through Preconditions.checkNotNull with the null-result message.
   */
  public static MiGifAdapter provideStoreA(MyGifModule module) {
    return Preconditions.checkNotNull(module.provideMyGifList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
