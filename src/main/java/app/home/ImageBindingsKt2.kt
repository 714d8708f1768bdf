/*
 * Data binding adapters that let layouts fill the drawer menu list and set images from a drawable
 * resource or a URL loaded with Glide.
 */
package app.home

import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.drawer.DrawerAdapter
import com.bumptech.glide.Glide
import com.telvora.R
import com.telvora.repository.models.mapped.DrawerItem

@BindingAdapter("bind:menuList")
fun setMenuItems(recyclerView: RecyclerView, menuList: List<DrawerItem>) {
    // Does nothing when the RecyclerView has no adapter or one of another type; otherwise it
    // replaces all items with the new list.
    val adapter = recyclerView.adapter as? DrawerAdapter
    adapter?.apply {
        clearItems()
        addItems(menuList)
    }
}

@BindingAdapter("android:image")
fun setImageResource(imageView: ImageView, resource: Int) {
    imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, resource))
}

@BindingAdapter("android:bind_image")
fun loadImage(imageView: ImageView, url: String) {
    // The user icon shows until the URL finishes loading.
    Glide.with(imageView.context)
        .load(url)
        .placeholder(R.drawable.user_icon)
        .into(imageView)
}
