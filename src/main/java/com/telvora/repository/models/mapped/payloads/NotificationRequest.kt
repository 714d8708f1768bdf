/*
 * Groups the client, device token, platform and user_guid strings with a list of Pref entries.
 */
package com.telvora.repository.models.mapped.payloads

data class NotificationRequest(
        val clientid: String,
        val devicetoken: String,
        val platform: String,
        val pref: List<Pref>,
        val user_guid: String
)
