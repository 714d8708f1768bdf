package app.account

import android.widget.ImageView
import com.telvora.R

fun loadImage(imageView: ImageView, url: String) {
    i3.c_2.t(imageView.context).s(url).T(R.drawable.article_placeholder).y0(imageView)
}
