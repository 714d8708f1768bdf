/*
 * Loads the image at url into imageView with Glide and shows article_placeholder while it loads.
 */
package app.account

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.telvora.R

fun loadImage(imageView: ImageView, url: String) {
    Glide.with(imageView.context).load(url).placeholder(R.drawable.article_placeholder).into(imageView)
}
