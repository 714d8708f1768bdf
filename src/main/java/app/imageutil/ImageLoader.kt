/*
 * Runs the same chain as GifListBinder's app:image_url with an added f(a_2.a) step, and Kotlin
 * rejects a null url.
 */
package app.imageutil

import android.widget.ImageView
import com.telvora.R
import i3.c_2
import o3.a_2

object ImageLoader {
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String) {
        c_2.t(imageView.context)
            .n()
            .C0(url)
            .f(a_2.a)
            .T(R.drawable.article_placeholder)
            .y0(imageView)
    }
}
