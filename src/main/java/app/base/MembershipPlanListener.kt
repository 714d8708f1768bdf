/*
 * Callback for a chosen membership plan and its list position.
 */
package app.base

import com.telvora.repository.models.mapped.MembershipItem

interface MembershipPlanListener {
    fun onPlanSelected( item : MembershipItem, position: Int)
}
