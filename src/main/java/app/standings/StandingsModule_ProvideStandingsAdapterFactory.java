/*
 * Calls the module's adapter provider and fails with the given message if it returns null, which
 * enforces its non-null contract.
 */
package app.standings;

import dagger.internal.Factory;

import injection.Preconditions;

import app.standings.StandingsAdapter;

public abstract class StandingsModule_ProvideStandingsAdapterFactory implements Factory {
  public static StandingsAdapter provideStandingsAdapter(StandingsModule instance) {
    return (StandingsAdapter) Preconditions.checkNotNull(instance.provideStandingsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
