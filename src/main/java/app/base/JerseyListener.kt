/*
 * Callbacks for clicking or buying a jersey item, each with an id.
 */
package app.base

import com.telvora.repository.models.mapped.JerseyDetailsItem

interface JerseyListener {
    fun onJerseyClick( item : JerseyDetailsItem, id : String )
    fun onJerseyBuy( item : JerseyDetailsItem ,id : String)
}
