/*
 * Product details with a header, footer lines and items; the no-argument constructor supplies
 * empty values.
 */
package com.telvora.repository.models.mapped

data class KnowMoreProductItem(
    val productHeaderText: String,
    val productFooterText: List<String>,
    val productDetails: List<KnowMoreItem>
) {
    constructor() : this("", ArrayList(), ArrayList())
}
