package di3;

import app.sellabex.ApprovedGifAdapter;

import fv.c_2;
import fv.f_2;

public final class ProvideRepositoryFactory implements c_2<ApprovedGifAdapter> {
  /**
   * Returns the module's trending GIF list, passed through f_2.b with the null-result message.
   */
  public static ApprovedGifAdapter provideRepository(TrendingGifModule module) {
    return f_2.b(
        module.provideTrendingGifList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
