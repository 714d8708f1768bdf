/*
 * Bundles banners, campaigns, two integer flags and a splash image URL together.
 */
package com.telvora.repository.models.api.banners

data class BannersAndCampaign(
    val banners: List<Banner>,
    val campaign: List<Campaign>,
    val in_season: Int,
    val is_campaign_show: Int,
    val splash_img_url: String
)
