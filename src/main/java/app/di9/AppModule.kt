/*
 * Registers Koin bindings for the post-video screens and creator analytics; every dependency that
 * get() resolves must be declared in another loaded module.
 */
package app.di9

import analytics2.CreatorAnalyticsInteractor
import app.postvideo.EditCoverViewModel
import app.postvideo.MusicViewModel
import app.postvideo.PostVideoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val appModule = module {

    viewModel {
        MusicViewModel(
            musicUseCase = get()
        )
    }

    viewModel {
        // Each untyped get() is resolved by the type of the parameter in its position, so changing
        // this constructor changes what gets injected.
        PostVideoViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    viewModel {
        EditCoverViewModel()
    }
    // A factory creates a new interactor each time one is requested.
    factory {
        CreatorAnalyticsInteractor()
    }
}
