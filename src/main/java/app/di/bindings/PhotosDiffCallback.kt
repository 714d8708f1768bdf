/*
 * Gives DiffUtil the rules for comparing two photo lists. Rows are matched by assetId, and matched
 * rows are compared with the model's equals to decide whether they must be rebound.
 */
package app.di.bindings

import androidx.recyclerview.widget.DiffUtil
import com.telvora.repository.models.mapped.Photos

class PhotosDiffCallback(private val oldList: List<Photos>, private val newList: List<Photos>) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity is assetId alone. Two items whose assetId is null on both sides also count as
        // the same item.
        return oldList[oldItemPosition].assetId == newList[newItemPosition].assetId
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // An item with an unchanged assetId that is no longer equal by equals is reported as
        // changed, so DiffUtil rebinds that row instead of moving it.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
