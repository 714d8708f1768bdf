/*
 * Binds each PhotoGallery to a photo_detail_item row through the viewModel variable, registers
 * itself as the item's title listener, and passes every title value to eventBus.d.
 */
package photos

import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import app.base.TitleListener
import com.telvora.R
import com.telvora.repository.models.mapped.PhotoGallery
import sw.a_2

class PhotoDetailAdapter(
    private val photosList: MutableList<PhotoGallery>,
    private val eventBus: a_2<String>
) : BaseBindingAdapter<PhotoGallery>(), TitleListener {

    /**
     * The list is the constructor's own reference, so the caller's list grows too; every row is
     * then redrawn.
     */
    fun addItems(items: List<PhotoGallery>) {
        photosList.addAll(items)
        notifyDataSetChanged()
    }

    fun getItem(index: Int): Any {
        return photosList[index]
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        getItem(position)?.let {
            val photoGallery = it as PhotoGallery
            photoGallery.setListener(this)
            // 52 is the data-binding id of the "viewModel" variable
            if (!holder.binding.setVariable(52, it)) {
                // Throwing makes a layout lacking that variable fail on first bind instead of
                // showing unbound rows.
                throw IllegalStateException("Binding ${holder.binding} viewModel variable name should be 'viewModel'")
            }
            holder.binding.executePendingBindings()
        }
    }

    override fun onTitle(value: String) {
        eventBus.d(value)
    }

    override fun getItemCount() = photosList.size

    override fun getLayoutForViewType(viewType: Int) = R.layout.photo_detail_item
}
