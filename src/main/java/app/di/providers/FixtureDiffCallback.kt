/*
 * Tells RecyclerView's DiffUtil how an old and a new list of home matches differ, so an adapter
 * can apply only the changed rows.
 */
package app.di.providers

import androidx.recyclerview.widget.DiffUtil
import com.telvora.repository.models.mapped.HomeMatches

class FixtureDiffCallback(private val oldList: List<HomeMatches?>,
                          private val newList: List<HomeMatches?>) : DiffUtil.Callback() {

    // Compares the whole items
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    // Compares the match ids only
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldFixture = oldList[oldItemPosition]
        val newFixture = newList[newItemPosition]
        // Rows count as the same item when their match ids are equal, and DiffUtil then calls
        // areContentsTheSame on them; both entries must be non-null here or the !! throws.
        return oldFixture!!.matchId == newFixture!!.matchId
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

}
