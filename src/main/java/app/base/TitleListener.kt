/*
 * Callback that receives a title string to show or use.
 */
package app.base

interface TitleListener {
    fun onTitle(title : String)
}
