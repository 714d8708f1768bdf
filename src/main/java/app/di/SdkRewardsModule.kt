package app.di

import app.rewards.viewmodel.CouponsViewModel
import app.rewards.viewmodel.MyCouponsViewModel
import app.usecase.profile.UserDetailsUseCase
import app.usecase.profile.UserDetailsUseCaseImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Rewards screens: the coupons on offer and the user's own coupons. The rewards
 * data layer (APIs, use cases, history and redeem view models) is in sdkDiscoverModule.
 */
val rewardsModule: Module = module {
    viewModel { CouponsViewModel(get(), get()) }
    viewModel { MyCouponsViewModel(get(), get()) }
}

/** What the rewards screens share with the profile screens: the signed-in user's details. */
val sharedModule: Module = module {
    factory<UserDetailsUseCase> { UserDetailsUseCaseImpl(get()) }
}
