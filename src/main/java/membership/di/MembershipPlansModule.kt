/*
 * Dagger module providing a KnowMoreAdapter that starts with an empty list and a KnowMoreViewModel
 * built from DataManager and Dispatchers.
 */
package membership.di

import app.ui.adapter.KnowMoreAdapter
import dagger.Module
import dagger.Provides
import app.concurrent.dispatchers.Dispatchers
import repository.DataManager
import app.membership.KnowMoreViewModel

@Module
class MembershipPlansModule {
    @Provides
    internal fun provideMembershipPlanAdapter(): KnowMoreAdapter {
        return KnowMoreAdapter(ArrayList())
    }

    @Provides
    internal fun provideMembershipPlansViewModel(
        dataManager: DataManager,
        schedulerProvider: Dispatchers
    ): KnowMoreViewModel = KnowMoreViewModel(dataManager, schedulerProvider)
}
