/*
 * Loads one product's details by id and copies its item list, header text and footer lines into
 * observable fields for binding. loadProduct starts the request. A result passes through
 * onProductLoaded into bindProduct, while a failure goes to handleError and Logger.
 */
package app.membership

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.base.BaseViewModel
import app.base.UiEvent.Dismiss
import app.concurrent.dispatchers.Dispatchers
import app.repository.DataManager
import com.telvora.repository.models.mapped.KnowMoreItem
import com.telvora.repository.models.mapped.KnowMoreProductItem
import logging.Logger

class KnowMoreViewModel(
        dataManager: DataManager,
        schedulerProvider: Dispatchers
) : BaseViewModel(dataManager, schedulerProvider) {

    val knowMoreItems = ObservableArrayList<KnowMoreItem>()
    val headerText = ObservableField("");
    val footerTexts = ObservableArrayList<String>()

    /**
     * Read from dataManager on every access rather than cached.
     */
    val productName: String
        get() = dataManager.shopMembershipUrl

    fun showLoading() {
        getMessageEvent().value = Dismiss(true)
    }

    private fun bindProduct(item: KnowMoreProductItem) {
            // Clearing before addAll replaces the contents instead of appending, so after a second
            // product loads only its items remain; the footer lines are replaced the same way.
            knowMoreItems.clear()
            knowMoreItems.addAll(item.productDetails)
            headerText.set(item.productHeaderText)
            footerTexts.clear()
            footerTexts.addAll(item.productFooterText)
    }

    private fun onProductLoaded(item: KnowMoreProductItem) {
        bindProduct(item)
    }

    private fun onProductError(e: Throwable) {
        handleError(e)
        Logger.e(e)
    }

    fun loadProduct(productId: Int) {
        disposables.a(dataManager.getKnowMoreProduct(productId)
                .O(schedulerProvider.io())
                .D(schedulerProvider.ui())
                .L(
                        { it -> onProductLoaded(it) },
                        { it -> onProductError(it) }
                ))
    }
}
