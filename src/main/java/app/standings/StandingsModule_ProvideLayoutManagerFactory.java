/*
 * Static entry point that calls the module's layout-manager provider. It rejects a null result
 * with the given message, since that provider is not marked nullable.
 */
package app.standings;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;

import injection.Preconditions;

public abstract class StandingsModule_ProvideLayoutManagerFactory implements Factory {
  public static LinearLayoutManager provideLayoutManager(StandingsModule instance,
      StandingsFragment fragment) {
    return (LinearLayoutManager) Preconditions.checkNotNull(instance.provideLayoutManager(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
