package di3;

import app.sellabex.TryAgainGifAdapter;

import fv.c_2;
import fv.f_2;

public final class ProvideDaoFactory implements c_2<TryAgainGifAdapter> {
  /**
   * Returns the module's category GIF list, passed through f_2.b with the null-result message.
   */
  public static TryAgainGifAdapter provideDao(GifCategoryModule module) {
    return f_2.b(module.provideGifCategoryList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
