/*
 * Single callback for asking for the next page.
 */
package app.pagination

interface PageRequestCallback {
    fun onPageRequested()
}
