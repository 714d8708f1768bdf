/*
 * Pairs a Product with an integer position; equality compares both values.
 */
package app.client.model

import com.miriria.domain.entities.feed.Product

data class ShoppableInfo(val product: Product, val position: Int)
