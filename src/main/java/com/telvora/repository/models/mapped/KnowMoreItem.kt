/*
 * Plain holder for one know-more entry; unassigned lateinit fields throw when read.
 */
package com.telvora.repository.models.mapped

class KnowMoreItem {

    lateinit var title: String

    lateinit var description: String

    lateinit var imageUrl: List<String>

    lateinit var bannerImageUrl: String

    var isBanner: Boolean = false

}
