/*
 * Callbacks for generic actions, URL clicks, list item selections and tag clicks.
 */
package app.base

interface ActionListener {
    fun onAction(action: Any)
    fun onUrlClick(url: String)
    fun onItemSelected(item: String, position: Int)
    fun onTagClick(tag: String)
}
