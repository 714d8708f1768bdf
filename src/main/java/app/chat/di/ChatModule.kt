/*
 * Registers Koin bindings for the discover screen and groups them for loading at startup. Each get
 * resolves its dependency from any loaded module, so a missing binding fails only when the
 * instance is first built.
 */
package app.chat.di

import app.analytics.DiscoverAnalyticsInteractor
import app.usecase.curation.CurationByIdUseCase
import app.usecase.curation.CurationUseCase
import discover.AllVideosUseCase
import discover.CategoryUseCase
import discover.ChallengesSearchResultUseCase
import discover.ChallengesUseCase
import discover.FreshArrivalUseCase
import discover.GetProfileUseCase
import discover.HashtagSearchUseCase
import discover.HashtagUseCase
import discover2.DiscoverViewModel
import discover2.DiscoverWidget
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val module: Module = module {
    // Arguments are passed by position, so their order must match the view model constructor's
    // parameters.
    viewModel {
        DiscoverViewModel(
            get<CategoryUseCase>(),
            get<GetProfileUseCase>(),
            get<FreshArrivalUseCase>(),
            get<AllVideosUseCase>(),
            get<HashtagUseCase>(),
            get<ChallengesUseCase>(),
            get<HashtagSearchUseCase>(),
            get<ChallengesSearchResultUseCase>(),
            get<CurationUseCase>(),
            get<CurationByIdUseCase>(),
        )
    }
    // One shared instance, found only by this exact qualifier.
    single(named("widget_viewModel")) {
        DiscoverWidget(
            get<CurationByIdUseCase>(),
        )
    }
    // Builds a fresh instance on every request.
    factory {
        DiscoverAnalyticsInteractor()
    }
}

val modules: List<Module> = listOf(module)
