/*
 * Dagger module that builds a LoadingViewModel and exposes it through a ViewModelFactory as the
 * generic ViewModelProvider.Factory for the payment screen.
 */
package membership.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import app.concurrent.dispatchers.Dispatchers
import factory.ViewModelFactory
import repository.DataManager
import app.membership.LoadingViewModel

@Module
class MembershipPaymentModule {
    @Provides
    internal fun provideMembershipPaymentFactory(membershipPaymentGatewayViewModel: LoadingViewModel): ViewModelProvider.Factory {
        // Wraps the instance provided below, so injected factory lookups return that same view
        // model.
        return ViewModelFactory(membershipPaymentGatewayViewModel)
    }

    @Provides
    internal fun provideMembershipPaymentGatewayViewModel(
        dataManager: DataManager,
        schedulerProvider: Dispatchers
    ): LoadingViewModel = LoadingViewModel(dataManager, schedulerProvider)
}
