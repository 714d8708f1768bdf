package pager

import com.miriria.domain.entities.feed.Product

/** A product of a shoppable video in the vertical timeline was tapped (its position in the video's list). */
interface ProductCallback {
    fun onProductClicked(product: Product, position: Int)
}
