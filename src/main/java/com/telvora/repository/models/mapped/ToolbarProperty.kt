/*
 * Immutable toolbar settings: a title plus two required Boolean flags.
 */
package com.telvora.repository.models.mapped

data class ToolbarProperty(
        val toolbarTitle: String,
        val isChildElement: Boolean,
        val showBackButton: Boolean
)
