/*
 * Dagger module for FillMembershipFormActivity. It builds the checkout view model and wraps that
 * same instance in a ViewModelFactory exposed as the generic ViewModelProvider.Factory. It also
 * supplies an Analytics logger tied to the activity and a JerseyAdapter that starts with an empty
 * list.
 */
package membership.di

import app.ui.adapter.JerseyAdapter
import androidx.lifecycle.ViewModelProvider
import com.telvora.ui.membership.FillMembershipFormActivity
import dagger.Module
import dagger.Provides
import app.concurrent.dispatchers.Dispatchers
import factory.ViewModelFactory
import analytics.Analytics
import analytics.AnalyticsFactory as AnalyticsLoggerFactory
import repository.DataManager
import app.membership.MembershipCheckoutViewModel

@Module
class FillMembershipModule {

    @Provides
    internal fun provideFillMembershipFactory(fillMembershipViewModel: MembershipCheckoutViewModel): ViewModelProvider.Factory {
        // The argument comes from provideFillMembershipViewModel below, so the factory hands back
        // that pre-built instance.
        return ViewModelFactory(fillMembershipViewModel)
    }

    @Provides
    internal fun provideBillingClient(context: FillMembershipFormActivity): Analytics =
        AnalyticsLoggerFactory.getInstance(context)


    @Provides
    internal fun provideFillMembershipViewModel(
        dataManager: DataManager,
        schedulerProvider: Dispatchers
    ): MembershipCheckoutViewModel {
        return MembershipCheckoutViewModel(dataManager, schedulerProvider)
    }

    @Provides
    internal fun provideMembershipItemAdapter(): JerseyAdapter {
        return JerseyAdapter(ArrayList())
    }
}
