/*
 * Callback to share a URL, passing an image URL and a deeplink flag.
 */
package app.base

interface ShareListener {

    fun onShare(url: String, imageUrl: String, isDeeplink: Boolean)

}
