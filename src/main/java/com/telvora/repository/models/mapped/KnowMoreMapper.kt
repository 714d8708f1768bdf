/*
 * Builds the know-more content for the membership whose id equals productId. It collects the
 * header text, the footer split into trimmed lines, and one KnowMoreItem per product. A null
 * response or no match gives an empty header, footer and list, never null.
 */
package com.telvora.repository.models.mapped

import com.telvora.repository.models.api.knowMore.KnowMoreResponse

class KnowMoreMapper(private val productId: Int) : Mapper<KnowMoreResponse?, KnowMoreProductItem?> {

    override fun mapFrom(from: KnowMoreResponse?): KnowMoreProductItem {
        val knowMoreDataList: ArrayList<KnowMoreItem> = ArrayList()
        var headerText = ""
        var footerText: List<String> = listOf()
        // find keeps only the first membership with a matching id.
        from?.memberships?.find {
            it?.id == productId
        }?.apply {
            headerText = this.headerText ?: ""
            // For example, "a \n b" becomes ["a", "b"].
            footerText = this.footerText?.split("\n")?.map {
                it.trim()
            } ?: arrayListOf()
            this.products?.forEach {
                val knowMoreItem: KnowMoreItem = KnowMoreItem()
                val isBanner = it?.isBanner ?: false
                if (isBanner) {
                    // Banner items set only bannerImageUrl, from the first thumbnail. Other items
                    // set only imageUrl. Readers must check isBanner before touching either
                    // lateinit field.
                    knowMoreItem.bannerImageUrl = it?.thumbnail?.getOrNull(0) ?: ""
                } else {
                    knowMoreItem.imageUrl = it?.thumbnail ?: arrayListOf()
                }

                knowMoreItem.title = it?.title ?: ""

                knowMoreItem.description = it?.description ?: ""

                knowMoreItem.isBanner = isBanner
                knowMoreDataList.add(knowMoreItem)
            }
        }

        return KnowMoreProductItem(headerText, footerText, knowMoreDataList)
    }
}
