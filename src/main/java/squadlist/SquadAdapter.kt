package squadlist

import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import com.telvora.R
import com.telvora.repository.models.mapped.Squad
import com.telvora.repository.models.mapped.SquadMappedModel
import di.injector.SquadListener
import di.injector.SquadPageNavigator
import squad.ui.SquadClickListener

/**
 * The Kotlin squad screen's list (di.injector.SquadFragment, filled by the "app:items" binding
 * adapter through clear and setItems): one squad_item row per player or staff member; a tapped row
 * opens that member's page through the screen's SquadPageNavigator. Used by SquadModule,
 * SquadBindings and SquadFragment.
 */
class SquadAdapter(
    private val items: MutableList<Squad>,
    private val squadPageNavigator: SquadPageNavigator
) : BaseBindingAdapter<Squad>(), SquadListener, SquadClickListener {

    override fun getLayoutForViewType(position: Int): Int = R.layout.squad_item

    override fun getItemCount(): Int = items.size

    fun clear() {
        items.clear()
    }

    fun setItems(list: List<Squad>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val squad = items[position]
        squad.listener = this
        if (!holder.binding.setVariable(com.telvora.BR.viewModel, squad)) {
            throw IllegalStateException("Binding ${holder.binding} viewModel variable name should be 'viewModel'")
        }
        holder.binding.executePendingBindings()
    }

    override fun onSquadSelected(squad: Squad) {
        squadPageNavigator.showPlayerDetail(true, R.id.fragmentContainer, squad.id, !squad.womanPlayer)
    }

    override fun onSquadClick(squad: Squad) = onSquadSelected(squad)

    override fun onSquadMappedClick(squadMappedModel: SquadMappedModel) = onMappedSquadSelected(squadMappedModel)
}
