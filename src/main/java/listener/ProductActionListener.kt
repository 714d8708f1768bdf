package listener

import com.miriria.domain.entities.feed.Product

/** A product of a shoppable video was tapped: the product and its place in the list (1 for a lone call to action). */
interface ProductActionListener {
    fun onProductAction(product: Product, index: Int)
}
