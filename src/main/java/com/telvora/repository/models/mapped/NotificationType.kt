/*
 * Lists two notification types, each carrying a fixed lowercase string value.
 */
package com.telvora.repository.models.mapped

enum class NotificationType(val type: String) {
    NEW("new"),
    EARLIER("earlier")
}
