/*
 * Supplies TalriViaViewModel instances by delegating to TalriViaProvider.provide with the
 * repository and dispatchers passed in. A null result from the provider is turned into a
 * NullPointerException carrying the stated message instead of being returned.
 */
package app.injection;

import app.concurrent.dispatchers.Dispatchers;
import app.repository.AppRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleProvidesFactory implements Factory<TalriViaViewModel> {
  // Only the static provideInstance is used to supply the view model.
  @Override
  public TalriViaViewModel get() {
    throw new UnsupportedOperationException();
  }

  public static TalriViaViewModel provideInstance(TalriViaProvider talriViaProvider,
      AppRepository appRepository, Dispatchers dispatchers) {
    // Preconditions.checkNotNull returns the value when it is non-null and throws with the given
    // message otherwise, so callers never receive null.
    return Preconditions.checkNotNull(talriViaProvider.provide(appRepository, dispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
