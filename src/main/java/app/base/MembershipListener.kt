/*
 * Callbacks for clicking or buying a membership item in a list.
 */
package app.base

import com.telvora.repository.models.mapped.MembershipItem

interface MembershipListener {
    fun onMembershipClick( item : MembershipItem )
    fun onMembershipBuy( item : MembershipItem )
}
