/*
 * Describes one video's detail record as a flat value type whose fields are all nullable and
 * default to null, so an instance can be built from any subset of values and absent ones stay
 * null. Nested values are held as Notification, Seo and lists of AuthorDataItem and
 * EntitydataItem, whose elements may themselves be null.
 */
package com.telvora.repository.models.api.videodetail

/**
 * Because this is a data class, equality, hashCode, toString and copy cover every constructor
 * property. Fields typed Any? carry no declared type, so callers must check the runtime type
 * before using them. Flags such as showInApp are Strings, while isTriggered is the only Boolean.
 */
data class VideoData(
    val totalAssets: Any? = null,
    val videoMeta: Any? = null,
    val orderNumber: Any? = null,
    val showInApp: String? = null,
    val versionNumber: String? = null,
    val hlsUrl: Any? = null,
    val title: String? = null,
    val createdByName: String? = null,
    val contentSourceLink: Any? = null,
    val duration: Any? = null,
    val uploadedBy: String? = null,
    val notification: Notification? = null,
    val shortTitle: Any? = null,
    val video_url: String? = null,
    val partnerId: Any? = null,
    val triggerNotification: String? = null,
    val titleAlias: Any? = null,
    val isTrashed: String? = null,
    val videoViews: Any? = null,
    val checkedOutByName: Any? = null,
    val assetType: String? = null,
    val image_file_name: String? = null,
    val content_source_id: String? = null,
    val seo: Seo? = null,
    val slugUrl: String? = null,
    val browserTitle: String? = null,
    val authorData: List<AuthorDataItem?>? = null,
    val videosourceid: String? = null,
    val azureId: String? = null,
    val isTriggered: Boolean? = null,
    val modifiedDate: Any? = null,
    val createdBy: String? = null,
    val entitydata: List<EntitydataItem?>? = null,
    val checkedOutBy: Any? = null,
    val image_path: String? = null,
    val updatedBy: String? = null,
    val guid: String? = null,
    val showInMobile: String? = null,
    val createdDate: Any? = null,
    val imageId: String? = null,
    val published_date: String? = null,
    val showCopyright: Any? = null,
    val showInWeb: String? = null,
    val desc: String? = null,
    val status: String? = null,
    val video_id: Int? = null
)
