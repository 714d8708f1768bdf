/*
 * Holds an old and a new match list and compares items by position. `a` checks whole objects for
 * equality, `b` compares only match ids, and `d` and `e` give the new and old sizes. Positions
 * must be valid for their lists, since `List.get` is called directly.
 */
package app.landing;

import com.telvora.repository.models.mapped.HomeMatches;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MatchDiffCallback extends androidx.recyclerview.widget.f_2.b_2 {
    private final List<HomeMatches> newList;
    private final List<HomeMatches> oldList;

    public MatchDiffCallback(List<HomeMatches> oldList, List<HomeMatches> newList) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean a(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    @Override
    public boolean b(int oldItemPosition, int newItemPosition) {
        // `Intrinsics.areEqual` is null-safe, so two matches that both lack an id count as equal
        // here.
        return Intrinsics.areEqual(this.oldList.get(oldItemPosition).getMatchId(), this.newList.get(newItemPosition).getMatchId());
    }

    @Override
    public int d() {
        return this.newList.size();
    }

    @Override
    public int e() {
        return this.oldList.size();
    }
}
