package app.home

import android.widget.ImageView
import i3.c_2

// Loads the image at the given URL into the view.
fun loadImage(imageView: ImageView, url: String?) {
    c_2.t(imageView.context).s(url).y0(imageView)
}
