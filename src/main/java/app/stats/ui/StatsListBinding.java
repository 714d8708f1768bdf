/*
 * Binding helper that replaces a RecyclerView's stats with a new list. It clears the attached
 * StatsAdapter and refills it, and the refill notifies the view. If the recycler has no adapter or
 * one of another type, nothing happens.
 */
package app.stats.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.telvora.repository.models.mapped.Stats;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class StatsListBinding {
    public static final void bindStats(RecyclerView recyclerView, List<Stats> statsList) {
        StatsAdapter statsAdapter;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(statsList, "statsList");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof StatsAdapter) {
            statsAdapter = (StatsAdapter) adapter;
        } else {
            statsAdapter = null;
        }
        if (statsAdapter != null) {
            statsAdapter.clearStats();
        }
        if (statsAdapter != null) {
            statsAdapter.addStats(statsList);
        }
    }
}
