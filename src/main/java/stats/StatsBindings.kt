/*
 * Replaces a RecyclerView's rows with statsList through its StatsAdapter; any other or absent
 * adapter makes it a no-op.
 */
package stats

import androidx.recyclerview.widget.RecyclerView
import com.telvora.repository.models.mapped.Stats

fun setStats(recyclerView: RecyclerView, statsList: List<Stats>) {

    val adapter = recyclerView.adapter as? StatsAdapter
    adapter?.clearItems()
    adapter?.addItems(statsList)
}
