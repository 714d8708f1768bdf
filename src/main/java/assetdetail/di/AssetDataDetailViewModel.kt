/*
 * Exposes title, subtitle and an enabled flag read live from DataManager, with no caching, and
 * reset writes seven stored values back to empty strings and false.
 */
package assetdetail.di

import app.base.BaseViewModel
import app.concurrent.dispatchers.Dispatchers
import app.repository.DataManager

class AssetDataDetailViewModel(dataManager: DataManager, schedulerProvider: Dispatchers) :
    BaseViewModel(dataManager, schedulerProvider) {

    val title: String
        get() = dataManager.getTitle()

    val subtitle: String
        get() = dataManager.getSubtitle()

    val isEnabled: Boolean
        get() = dataManager.isEnabled()

    fun reset() {
        dataManager.setTopicTitle("")
        dataManager.setGroupSubTitle("")
        dataManager.setAssetTypeTitle("")
        dataManager.updateThreadEnableFlag(false)
        dataManager.setImageUrl("")
        dataManager.setPollResult("")
        dataManager.setPollId("")
    }
}
