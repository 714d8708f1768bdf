/*
 * Carries the enabled product ids as one nullable string value.
 */
package com.telvora.repository.models

data class MembershipEnabledList(val enabled_product_ids: String?)
