/*
 * Binds gallery photos into RecyclerView rows and opens photo details on a tap. items keeps every
 * photo, while photosList, which drives the row count and binding, leaves out the first; each
 * bound PhotoGallery gets this adapter as its listener plus its row position, which onClick maps
 * back into items.
 */
package photogallery

import androidx.recyclerview.widget.RecyclerView
import app.base2.BindingViewHolder
import app.base2.ClickListener
import app.base2.DataBindingAdapter
import app.di.providers.LandingPageNavigator
import com.telvora.BR
import com.telvora.R
import com.telvora.repository.models.mapped.PhotoGallery

class PhotoGalleryAdapter(private val photosList: MutableList<Any?>, private val landingPageNavigator: LandingPageNavigator) : DataBindingAdapter(), ClickListener {

    private var title: String = ""
    private var subtitle: String = ""
    private var items: ArrayList<PhotoGallery> = ArrayList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder
        bindItem(holder, position)
    }

    override fun layoutIdFor(position: Int): Int {
        return R.layout.photo_gallery_row
    }

    fun addItems(items: List<PhotoGallery>) {
        this.items.addAll(items)
        // Row n shows items[n+1]; for example, adding five photos yields four rows.
        this.photosList.addAll(items.drop(1))
        notifyDataSetChanged()
    }

    fun clear() {
        this.items.clear()
        this.photosList.clear()
    }

    fun getItem(position: Int): Any? {
        return photosList[position]
    }

    fun bindItem(holder: BindingViewHolder, position: Int) {
        // Null entries bind nothing, and any non-null entry that is not a PhotoGallery fails the
        // cast.
        getItem(position)?.run {
            (this as PhotoGallery).let {
                it.listener = this@PhotoGalleryAdapter
                it.position = position
            }
            // setVariable returns false when the row layout has no viewModel variable, so a
            // mismatched layout fails here.
            if (!holder.binding.setVariable(BR.viewModel, this)) {
                throw IllegalStateException("Binding " + holder.binding + " viewModel variable name should be 'viewModel'")
            }
            holder.binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return photosList.size
    }

    fun setSubtitle(subtitle: String) {
        this.subtitle = subtitle
    }

    fun setTitle(title: String) {
        this.title = title
    }

    /**
     * value is parsed as the row index, so tapping row 0 opens index 1 in items, which is the same
     * photo.
     */
    override fun onClick(value: String) {
        landingPageNavigator.openPhotoDetails(
            true, R.id.fragmentContainer,
            value.toInt() + 1, title, subtitle, items
        )
    }

}
