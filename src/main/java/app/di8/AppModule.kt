package app.di8

import hashtag.HashtagDetailViewModel
import app.hashtag.analytics.HashtagAnalyticsInteractor
import app.hashtag.data.HashtagRepository
import app.hashtag.data.HashtagService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module = module {

    viewModel {
        HashtagDetailViewModel(get<HashtagRepository>(), get<HashtagService>())
    }

    // factory builds a new interactor on each injection; no instance is shared between callers.
    factory {
        HashtagAnalyticsInteractor()
    }
}
