/*
 * Callbacks a screen implements to clear, show or hide items, loading and errors.
 */
package app.pagination

import feed.viewmodel.FeedViewModel

interface CouponView {
    fun clearItems()
    fun hideError()
    fun hideLoading()
    fun showError()
    fun showItems(item: FeedViewModel)
    fun showLoading()
}
