/*
 * DiffUtil callback comparing two News lists held by reference. Rows count as the same item when
 * their asset ids match, and as unchanged only when the whole News objects are equal. The sizes
 * come straight from the two lists.
 */
package app.comments;

import androidx.recyclerview.widget.DiffUtil;

import com.telvora.repository.models.mapped.News;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NewsDiffCallback extends DiffUtil.Callback {
    private final List newList;
    private final List oldList;

    public NewsDiffCallback(List oldList, List newList) {
        super();
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Relies on News.equals, so an object that appears in both lists always compares equal to
        // itself, even after it was changed in place.
        return Intrinsics.areEqual(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Returning true lets DiffUtil keep or move the row instead of removing and inserting it;
        // areContentsTheSame is only asked for pairs that pass here.
        return Intrinsics.areEqual(((News)this.oldList.get(oldItemPosition)).getAssetId(), ((News)this.newList.get(newItemPosition)).getAssetId());
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }

}
