package entity

import com.miriria.domain.entities.feed.Product

/** What the full-screen player posts on SdkState's event bus when a product is tapped. */
data class ProductClickEvent(val product: Product, val index: Int)
