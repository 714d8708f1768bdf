/*
 * Supplies the membership screen's pieces: its view model, a PagerSnapHelper, card and information
 * adapters that start with empty lists, and a MembershipNavigator bound to the FragmentManager the
 * component provides. None of these are scoped, so each injection gets a new instance.
 */
package membership.di

import app.ui.adapter.MembershipCardAdapter
import app.ui.adapter.MembershipInformationAdapter
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.PagerSnapHelper
import dagger.Module
import dagger.Provides
import app.concurrent.dispatchers.Dispatchers
import membership.MembershipNavigator
import repository.DataManager
import app.membership.MembershipViewModel

@Module
class MembershipCoreModule {
    @Provides
    internal fun provideMembershipDetailsViewModel(
        dataManager: DataManager,
        schedulerProvider: Dispatchers
    ): MembershipViewModel =
        MembershipViewModel(dataManager, schedulerProvider)


    @Provides
    internal fun provideLinearLayoutManager(): PagerSnapHelper =
        PagerSnapHelper()

    @Provides
    internal fun provideFirstAdapter(): MembershipCardAdapter =
        MembershipCardAdapter(ArrayList())

    @Provides
    internal fun provideSecondAdapter(): MembershipInformationAdapter =
        MembershipInformationAdapter(ArrayList())

    @Provides
    fun provideFragmentNavigator(fragmentManager: FragmentManager): MembershipNavigator {
        return MembershipNavigator(fragmentManager)
    }

}
