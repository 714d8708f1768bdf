/*
 * Holds nullable text fields plus three untyped Any values, so callers must check those values'
 * types before use.
 */
package com.telvora.repository.models.api.videodetail

data class Seo(
    val metaFields: Any? = null,
    val metaRobots: String? = null,
    val keywords: String? = null,
    val metaDesc: String? = null,
    val customMeta: String? = null,
    val canonicalUrl: Any? = null,
    val browserTitle: String? = null,
    val focusKey: Any? = null
)
