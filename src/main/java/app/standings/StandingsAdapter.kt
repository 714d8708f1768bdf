/*
 * Shows standings rows in one data-bound layout and computes two display flags on each row as it
 * is bound. Rows are only appended through addItems or removed all at once through clear.
 */
package app.standings

import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import com.telvora.R
import com.telvora.repository.models.mapped.Standings

class StandingsAdapter(private val listOfStandings: MutableList<Standings>): BaseBindingAdapter<Standings>() {
    override fun getLayoutForViewType(position: Int): Int {
        return R.layout.standings_item
    }

    override fun getItemCount(): Int {
        return listOfStandings.size
    }
    fun addItems(items:List<Standings>){
        listOfStandings.addAll(items)
        notifyDataSetChanged()
    }

    fun clear(){
        // No change notification is sent here, so the view refreshes at the next
        // notifyDataSetChanged, such as the one in addItems.
        listOfStandings.clear()
    }

    fun getItem(position: Int) : Any? {
        return listOfStandings[position]
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        // The flags are set after setVariable but before executePendingBindings, which evaluates
        // the binding expressions.
        item?.let {
            // BR.viewModel is the data binding id of the viewModel variable
            val bound = holder.binding.setVariable(com.telvora.BR.viewModel, it)
            // Team id "1111" marks the club's own row
            listOfStandings[position].miClub = listOfStandings[position].teamId == "1111"
            // The flag alternates by position: 0 gives false, 1 gives true and 2 gives false.
            listOfStandings[position].evenClub = position%2 != 0
            if (!bound) {
                throw IllegalStateException("Binding ${holder.binding} viewModel variable name should be 'viewModel'")
            }
            holder.binding.executePendingBindings()
        }
    }

}
