/*
 * Pairs the Msg text with an integer status; neither may be null.
 */
package com.telvora.repository.models.mapped.payloads

data class Content(
        val Msg: String,
        val status: Int
)
