/*
 * Compares two Photos lists for DiffUtil: items match by asset id, and matching items count as
 * unchanged when Photos.equals holds.
 */
package app.comments4;

import androidx.recyclerview.widget.DiffUtil;

import com.telvora.repository.models.mapped.Photos;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoDiffCallback extends DiffUtil.Callback {
    private final List oldList;
    private final List newList;

    public PhotoDiffCallback(List oldList, List newList) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity is the asset id alone, so a photo whose other fields changed but whose id
        // stayed the same is treated as the same item and then checked by areContentsTheSame.
        return Intrinsics.areEqual(((Photos)this.oldList.get(oldItemPosition)).getAssetId(), ((Photos)this.newList.get(newItemPosition)).getAssetId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Uses Photos.equals through the null-safe Intrinsics.areEqual; a false result here makes
        // DiffUtil report a change so the row is rebound.
        return Intrinsics.areEqual(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
    }
}
