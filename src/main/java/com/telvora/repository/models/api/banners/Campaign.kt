/*
 * Holds one campaign's image, link, tracking tags, banner_cta, integer frequency and string dates;
 * Java serialization can write it.
 */
package com.telvora.repository.models.api.banners

import java.io.Serializable

data class Campaign(
        val banner_end_date: String,
        val banner_frequency: Int,
        val banner_cta: String,
        val banner_image: String,
        val banner_start_date: String,
        val banner_url: String,
        val utm_medium: String,
        val utm_source: String
) : Serializable
