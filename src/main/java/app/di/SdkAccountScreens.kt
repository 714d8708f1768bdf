package app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import profile.viewmodel.BlockedAccountViewModel
import profile.viewmodel.ChangePasswordViewModel
import profile.viewmodel.DeleteAccountViewModel

/**
 * The module's settings family: the change-password and blocked-accounts view
 * models (and the delete-account one), as app.di.modules.displayModule and AppModules define them (that module is not loaded: the profile
 * module defines the rest of its view models). Registered in getModules().
 */
val sdkAccountScreensModule: Module = module {
    viewModel { ChangePasswordViewModel(get(), get(), get()) }
    viewModel { BlockedAccountViewModel(get(), get(), get()) }
    viewModel { DeleteAccountViewModel(get(), get(), get(), get(), get(), get(), get()) }
}
