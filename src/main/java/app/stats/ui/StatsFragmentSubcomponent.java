/*
 * Injector for StatsFragment, with an abstract builder that creates it.
 */
package app.stats.ui;

import dagger.android.AndroidInjector;

public interface StatsFragmentSubcomponent extends AndroidInjector<StatsFragment> {

    abstract class StatsFragmentSubcomponentBuilder extends AndroidInjector.Builder<StatsFragment> {
    }
}
