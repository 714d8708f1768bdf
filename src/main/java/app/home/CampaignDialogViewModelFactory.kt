/*
 * Each call constructs a new CampaignBannerViewModel from the given repository and dispatchers.
 */
package app.home

import app.concurrent.dispatchers.Dispatchers
import app.repository.AppRepository

class CampaignDialogViewModelFactory {
    fun create(dataManager: AppRepository, schedulerProvider: Dispatchers): CampaignBannerViewModel {
        return CampaignBannerViewModel(dataManager, schedulerProvider)
    }
}
