/*
 * Declares a Koin module that tells the dependency container how to build the profile screens'
 * view models and a profile analytics interactor. Each get() is resolved from the parameter's type
 * when the view model is first requested. Every such type must therefore be defined in some module
 * loaded alongside this one, or creation fails at that moment.
 */
package app.di.modules

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import profile.ProfileAnalyticsInteractor
import profile.viewmodel.BlockedAccountViewModel
import profile.viewmodel.ChangePasswordViewModel
import profile.viewmodel.DeleteAccountViewModel
import profile.viewmodel.EditProfileViewModel
import profile.viewmodel.FollowerViewModel
import profile.viewmodel.FollowingViewModel
import profile.viewmodel.ForgotPasswordViewModel
import profile.viewmodel.ReportUserOptionViewModel
import profile.viewmodel.TimelineProfileInteractionViewModel
import profile.viewmodel.UserProfileViewModel

val displayModule = module {
    viewModel {
        // Seven dependencies are looked up by type, so a change to this constructor's parameter
        // list needs a matching change to the get() calls here.
        UserProfileViewModel(
                get(), get(), get(), get(), get(),get(),get()
        )
    }

    viewModel {
        FollowingViewModel(
                get(), get()
        )
    }

    viewModel {
        FollowerViewModel(
                get(), get(), get()
        )
    }

    viewModel {
        ChangePasswordViewModel(
                get(), get(), get()
        )
    }
    viewModel {
        ForgotPasswordViewModel(
                get()
        )
    }
    viewModel {
        EditProfileViewModel(
                get(), get(), get(), get()
        )
    }
    viewModel {
        TimelineProfileInteractionViewModel(
                get(), get()
        )
    }
    viewModel {
        BlockedAccountViewModel(
                get(), get(), get()
        )
    }
    viewModel {
        ReportUserOptionViewModel(
                get(), get()
        )
    }
    viewModel {
        DeleteAccountViewModel(
                get(), get(), get(), get(),get(), get(),get()
        )
    }
    // A factory definition builds a fresh interactor on every lookup instead of sharing one
    // instance.
    factory {
        ProfileAnalyticsInteractor()
    }

}
