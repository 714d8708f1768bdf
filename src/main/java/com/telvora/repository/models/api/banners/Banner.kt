/*
 * Holds one banner's image, link and tracking values, plus an attachable click listener.
 */
package com.telvora.repository.models.api.banners

import app.base2.MatchCardListener

data class Banner(
        val banner_image: String,
        val banner_url: String,
        val utm_medium: String,
        val utm_source: String,
        var listener: MatchCardListener? = null
) {
    /**
     * Does nothing until a listener is set.
     */
    fun onItemClick() {
        listener?.onBannerClicked(banner_url, utm_source, utm_medium)
    }

}
