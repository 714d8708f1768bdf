/*
 * Static provider that takes the adapter from StatsModule and throws if that method returns null.
 */
package app.stats.ui;

import dagger.internal.Factory;
import injection.Preconditions;

public abstract class StatsAdapterModule implements Factory {

    public static StatsAdapter provideStatsAdapterInstance(StatsModule instance) {
        return (StatsAdapter) Preconditions.checkNotNull(instance.provideStatsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
