/*
 * Binds a list of asset reactions into rows of a single layout through data binding, on top of
 * BaseBindingAdapter. replaceItems swaps the whole list and redraws every row.
 */
package assets

import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import com.telvora.R
import com.telvora.repository.models.mapped.AssetDataReactions

class AssetDataAdapter(private val assetDataList: MutableList<AssetDataReactions>) : BaseBindingAdapter<AssetDataReactions>() {

    fun replaceItems(items: List<AssetDataReactions>) {
        // Clears and refills the list passed to the constructor, so the caller's own list changes
        // too.
        assetDataList.clear()
        assetDataList.addAll(items)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Any? {
        return assetDataList.get(position)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            // setVariable returns false when the row layout has no variable with this id, and that
            // is treated as a setup error; executePendingBindings then applies the item at once.
            if (!holder.binding.setVariable(52, item)) {
                throw IllegalStateException("Binding " + holder.binding +
                        " viewModel variable name should be 'viewModel'")
            }
            holder.binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return assetDataList.size
    }

    override fun getLayoutForViewType(viewType: Int): Int {
        return R.layout.asset_data_item
    }
}
