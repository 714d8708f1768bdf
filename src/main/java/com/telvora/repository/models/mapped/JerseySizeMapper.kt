/*
 * Turns a jersey size response into a map from category to size list for the membership whose id
 * equals productId. Each size becomes a SizeItem, and unavailable sizes get a marked label. A null
 * response or no matching jersey yields an empty map.
 */
package com.telvora.repository.models.mapped

import com.telvora.repository.models.api.jerseySizes.JerseySizeResponse

class JerseySizeMapper(private val productId: Int) : Mapper<JerseySizeResponse?, HashMap<String, ArrayList<SizeItem>>> {

    override fun mapFrom(from: JerseySizeResponse?): HashMap<String, ArrayList<SizeItem>> {
        val sizeMap = HashMap<String, ArrayList<SizeItem>>()

        // Jerseys with another membershipId are skipped. If several match, their categories all
        // land in the same map.
        from?.jersey?.forEach { jersey ->
            if (jersey?.membershipId == productId)
                jersey.sizes?.forEach { sizesItem ->
                    val availableSizeList: ArrayList<SizeItem> = ArrayList()
                    availableSizeList.clear()
                    // A missing category becomes the empty key. A later entry with the same
                    // category replaces the earlier list at the assignment below.
                    val category = sizesItem?.category ?: ""
                    sizesItem?.size?.forEach { sizeItem ->
                        val size = sizeItem?.displayName ?: ""
                        val available = sizeItem?.available ?: false
                        if (available) {
                            availableSizeList.add(SizeItem(size, available))
                        } else {
                            // For example, an unavailable "M" is stored as "M (Out of Stock)" with
                            // available false.
                            availableSizeList.add(
                                SizeItem(
                                    "$size (Out of Stock)",
                                    available
                                )
                            )
                        }
                    }
                    sizeMap[category] = availableSizeList
                }
        }

        return sizeMap
    }
}
