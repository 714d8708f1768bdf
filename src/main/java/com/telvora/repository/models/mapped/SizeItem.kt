/*
 * Pairs a size name with its availability, and toString shows only the name.
 */
package com.telvora.repository.models.mapped

data class SizeItem(val sizeName: String, val isAvailable: Boolean) {
    override fun toString(): String {
        return sizeName
    }
}
