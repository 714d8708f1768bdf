/*
 * Shows a list of strings, each bound as layout variable 52 of a thumbnail row; there is no
 * per-holder logic, only data binding.
 */
package app.ui.adapter

import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import com.telvora.R

class ThumbnailAdapter(thumbnailList: ArrayList<String>) :
    BaseBindingAdapter<String>() {

    /**
     * The caller's ArrayList itself, so clearing or replacing here changes it.
     */
    private val thumbnails = thumbnailList

    override fun replaceItems(items: List<String>) {
        this.thumbnails.clear()
        this.thumbnails.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * No change notification is sent.
     */
    override fun clearItems() {
        thumbnails.clear()
    }

    override fun getItem(position: Int): Any? {
        return thumbnails[position]
    }

    override fun getLayoutForViewType(viewType: Int): Int {
        return R.layout.row_know_more_thumbnail_item
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {

            // Throws when the row layout has no variable 52 to take the string.
            if (!holder.binding.setVariable(52, item)) {
                throw IllegalStateException(
                    "Binding " + holder.binding +
                            " viewModel variable name should be 'viewModel'"
                )
            }
            holder.binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return thumbnails.size
    }
}
