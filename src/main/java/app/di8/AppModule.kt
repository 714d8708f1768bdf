/*
 * Koin module that builds the hashtag detail view model from two use cases resolved out of the
 * container.
 */
package app.di8

import hashtag.HashtagDetailViewModel
import app.hashtag.analytics.HashtagAnalyticsInteractor
import usecase.GetHashtagDetailUseCase
import usecase.GetHashtagFeedUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module = module {

    viewModel {
        HashtagDetailViewModel(get<GetHashtagDetailUseCase>(), get<GetHashtagFeedUseCase>())
    }

    // factory yields a fresh analytics interactor on every injection instead of sharing one.
    factory {
        HashtagAnalyticsInteractor()
    }
}
