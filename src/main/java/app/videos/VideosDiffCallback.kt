/*
 * Lets DiffUtil compare two Videos lists: items count as the same item when their assetId matches,
 * and as unchanged only when the whole objects are equal.
 */
package app.videos

import androidx.recyclerview.widget.DiffUtil
import com.telvora.repository.models.mapped.Videos

class VideosDiffCallback (
    private val oldList: List<Videos>,
    private val newList: List<Videos>
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Two null assetIds also compare equal here.
        return oldList[oldItemPosition].assetId == newList[newItemPosition].assetId
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

}
