package di3;

import app.sellabex.PendingGifAdapter;

import fv.c_2;
import fv.f_2;

public final class ProvideOkHttpFactory implements c_2<PendingGifAdapter> {
  /**
   * Returns the module's search GIF list, passed through f_2.b with the null-result message.
   */
  public static PendingGifAdapter provideOkHttp(GifSearchModule module) {
    return f_2.b(module.provideGifSearchList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
