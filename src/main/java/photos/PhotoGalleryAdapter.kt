/*
 * Shows photo_gallery_row rows from photosList while allItems keeps every added item; a title
 * callback opens photo details at the received index plus one, passing allItems with the stored
 * gallery title and description.
 */
package photos

import app.base.BaseBindingAdapter
import app.base.BindingViewHolder
import app.base.TitleListener
import app.di.providers.LandingPageNavigator
import com.telvora.R
import com.telvora.repository.models.mapped.PhotoGallery
import util.CollectionUtils

class PhotoGalleryAdapter(
    private val photosList: MutableList<PhotoGallery>,
    private val landingPageNavigator: LandingPageNavigator
) : BaseBindingAdapter<PhotoGallery>(), TitleListener {

    private var galleryTitle = ""
    private var galleryDescription = ""
    private var allItems = mutableListOf<PhotoGallery>()

    fun addItems(items: List<PhotoGallery>) {
        // allItems keeps the whole batch, while rows come from CollectionUtils.drop(items, 1);
        // onTitle adds 1 to a row index to address allItems.
        allItems.addAll(items)
        photosList.addAll(CollectionUtils.drop(items, 1))
        notifyDataSetChanged()
    }

    /**
     * No redraw is requested here, unlike addItems; rows reflect the cleared list only after the
     * next notify.
     */
    fun clearItems() {
        allItems.clear()
        photosList.clear()
    }

    fun getItem(index: Int): Any {
        return photosList[index]
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        getItem(position)?.let {
            val photoGallery = it as PhotoGallery
            photoGallery.setListener(this)
            // Set on each bind, so a reused item carries its current row index.
            photoGallery.position = position
            // 52 is the data-binding id of the "viewModel" variable
            if (!holder.binding.setVariable(52, it)) {
                throw IllegalStateException("Binding ${holder.binding} viewModel variable name should be 'viewModel'")
            }
            holder.binding.executePendingBindings()
        }
    }

    override fun onTitle(value: String) {
        // value must parse as an Int or toInt throws; value 0 opens itemPosition 1. The ArrayList
        // cast holds because mutableListOf builds an ArrayList.
        landingPageNavigator.openPhotoDetails(
            cancelCurrentNotifications = true,
            fragmentContainerId = R.id.main_fragment_container,
            itemPosition = value.toInt() + 1,
            galleryTitle = galleryTitle,
            galleryDescription = galleryDescription,
            galleryList = allItems as ArrayList<PhotoGallery>
        )
    }

    fun setGalleryDescription(description: String) {
        this.galleryDescription = description
    }

    fun setGalleryTitle(title: String) {
        this.galleryTitle = title
    }

    override fun getItemCount() = photosList.size

    override fun getLayoutForViewType(viewType: Int) = R.layout.photo_gallery_row
}
