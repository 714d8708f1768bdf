package app.di

import app.api.ChallengeApi
import app.api.HashtagApi
import app.api.LiveStreamApi
import app.di4.NotificationApiProvider
import app.notification.NotificationRepositoryImpl
import app.notification2.NotificationViewModel
import app.usecase.notification.IsReadNotificationUseCaseImpl
import app.usecase.notification.NotificationUseCaseImpl
import com.miriria.data.network.api.NotificationApi
import usecase.IsReadNotificationUseCase
import usecase.NotificationUseCase
import app.challenge.ChallengeViewModel
import app.challengedetail.ChallengeDetailRepoImp
import app.di4.ChallengeDetailApiProvider
import com.miriria.data.network.api.ChallengeDetailApi
import kotlinx.coroutines.Dispatchers
import y1.ChallengeDetailUseCase
import app.di4.HashtagDetailApiProvider
import com.miriria.data.network.api.HashtagDetailApi
import di2.HashtagDetailFactory
import hashtag.HashtagDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import usecase.GetHashtagDetailUseCase
import usecase.GetHashtagFeedUseCase

/**
 * The hashtag page's repository, use cases and view model (factories only, so loading them again
 * as HashtagDetailActivity opens replaces nothing that holds state).
 */
private val hashtagPageModule: Module = module {
    factory<HashtagApi>(definition = HashtagDetailFactory)
    factory { GetHashtagDetailUseCase(get()) }
    factory { GetHashtagFeedUseCase(get()) }
    viewModel { HashtagDetailViewModel(get(), get()) }
}

/**
 * The discover side's screens (part discover): a hashtag's page — HashtagDetailApi on the
 * "default" Retrofit builder (app.di4.networkModule), its repository (di2.HashtagDetailFactory, as
 * di2.modules binds it), the use cases and HashtagDetailViewModel; a challenge's detail —
 * ChallengeDetailApi on the same builder, its repository (ChallengeDetailRepoImp on the IO
 * dispatcher, as the other repositories of di2 are made), the use case and ChallengeViewModel; the
 * notifications — NotificationApi on the same builder, its repository (LiveStreamApi, the name the
 * notification use cases know it by), the list and mark-read use cases and NotificationViewModel.
 */
val sdkDiscoverScreensModule: Module = module {
    includes(hashtagPageModule)
    single<HashtagDetailApi> { HashtagDetailApiProvider(this, it) }
    single { upload.UploadRepository() }
    single<ChallengeDetailApi> { ChallengeDetailApiProvider(this, it) }
    factory<ChallengeApi> { ChallengeDetailRepoImp(get(), Dispatchers.IO) }
    factory { ChallengeDetailUseCase(get()) }
    viewModel { ChallengeViewModel(get()) }
    single { tracking.AnalyticsService() }
    single<NotificationApi> { NotificationApiProvider(this, it) }
    factory<LiveStreamApi> { NotificationRepositoryImpl(get(), Dispatchers.IO) }
    factory<NotificationUseCase> { NotificationUseCaseImpl(get()) }
    factory<IsReadNotificationUseCase> { IsReadNotificationUseCaseImpl(get()) }
    viewModel { NotificationViewModel(get(), get(), get()) }
}

/** The hashtag page's definitions, which HashtagDetailActivity loads as it opens. */
fun hashtagModule(): Module = hashtagPageModule
