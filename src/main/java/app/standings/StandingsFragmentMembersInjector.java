/*
 * Static setters, one per dependency, that write injected objects straight into
 * StandingsFragment's public fields. Each InjectedFieldSignature annotation names the field its
 * method fills. They must run before the fragment reads those fields, because each matching getter
 * throws while its field is still null.
 */
package app.standings;

import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.FirebaseAnalyticsTracker;

import app.standings.StandingsAdapter;

import app.viewmodel.ViewModelFactory;

import dagger.internal.InjectedFieldSignature;

public abstract class StandingsFragmentMembersInjector {
  @InjectedFieldSignature("app.standings.StandingsFragment.layoutManager")
  public static void injectLayoutManager(StandingsFragment instance,
      LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  @InjectedFieldSignature("app.standings.StandingsFragment.screenTracker")
  public static void injectScreenTracker(StandingsFragment instance,
      FirebaseAnalyticsTracker screenTracker) {
    instance.screenTracker = screenTracker;
  }

  @InjectedFieldSignature("app.standings.StandingsFragment.standingsAdapter")
  public static void injectStandingsAdapter(StandingsFragment instance,
      StandingsAdapter standingsAdapter) {
    instance.standingsAdapter = standingsAdapter;
  }

  @InjectedFieldSignature("app.standings.StandingsFragment.viewModelFactory")
  public static void injectViewModelFactory(StandingsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
