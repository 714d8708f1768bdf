/*
 * Dagger Android injector for StandingsFragment, with a nested builder type used to create it for
 * a given fragment instance.
 */
package app.standings;

import dagger.android.AndroidInjector;

public abstract interface StandingsFragmentSubcomponent extends AndroidInjector<StandingsFragment> {
  public static abstract class StandingsFragmentSubcomponentBuilder extends AndroidInjector.Builder<StandingsFragment> {
  }
}
