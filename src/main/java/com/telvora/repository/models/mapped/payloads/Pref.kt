/*
 * One preference entry, where login_required is stored as an Int and tags as one String.
 */
package com.telvora.repository.models.mapped.payloads

data class Pref(
        val asset_type: Int,
        val event_id: String,
        val lang_code: String,
        val login_required: Int,
        val tags: String
)
