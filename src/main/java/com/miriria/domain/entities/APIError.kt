/*
 * Error payload whose status message and code are optional and default to null.
 */
package com.miriria.domain.entities

import androidx.annotation.Keep

@Keep
data class APIError(
    val statusMessage: String? = null,
    val statusCode: Int? = null
)
