package di3;

import app.sellabex.MiGifAdapter;

import fv.c_2;
import fv.f_2;

public final class ProvideStoreA implements c_2<MiGifAdapter> {
  /**
   * Returns the module's own GIF list, passed through f_2.b with the null-result message.
   */
  public static MiGifAdapter provideStoreA(MyGifModule module) {
    return f_2.b(module.provideMyGifList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
