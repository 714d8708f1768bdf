/*
 * Callback to open details, identified by an id, a type and a detail id.
 */
package app.base

interface DetailsListener {
    fun onDetails(id : String, type : String, detailId : String)
}
