/*
 * Dagger module for the standings screen. It provides a view model built from the repository and
 * scheduler provider, an adapter that starts with an empty list, and a layout manager created from
 * the fragment's activity.
 */
package app.standings;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

import app.standings.StandingsAdapter;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class StandingsModule {

    @Provides
    public final StandingsViewModel provideStandingsViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        return new StandingsViewModel(dataManager, schedulerProvider);
    }

    @Provides
    public final StandingsAdapter provideStandingsAdapter() {
        // Each call creates a new ArrayList, so every adapter it provides starts empty.
        return new StandingsAdapter(new ArrayList());
    }

    @Provides
    public final LinearLayoutManager provideLayoutManager(StandingsFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return new LinearLayoutManager(fragment.getActivity());
    }
}
