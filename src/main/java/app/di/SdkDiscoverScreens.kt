package app.di

import app.api.ChallengeApi
import app.api.FeedApi
import app.di4.DiscoverApiProvider
import app.notification.DiscoverRepositoryImpl
import app.curation2.CurationMapper
import app.usecase.curation.CurationByIdUseCase
import app.video.CategoryParams
import com.miriria.data.network.api.DiscoverApi
import core.result.Result
import discover.AllCategoriesUseCase
import discover.AllCategoriesUseCaseImpl
import discover.AllVideosUseCase
import discover.AllVideosUseCaseImpl
import discover.CategoryUseCase
import discover.CategoryUseCaseImpl
import discover.CategoryWiseVideoUseCase
import discover.CategoryWiseVideoUseCaseImpl
import discover.ChallengesSearchResultUseCase
import discover.ChallengesSearchResultUseCaseImpl
import discover.ChallengesUseCase
import discover.ChallengesUseCaseImpl
import discover.FreshArrivalUseCase
import discover.FreshArrivalUseCaseImpl
import discover.GetProfileUseCase
import discover.GetProfileUseCaseImpl
import discover.HashtagSearchUseCase
import discover.HashtagSearchUseCaseImpl
import discover.HashtagUseCase
import discover.HashtagUseCaseImpl
import discover2.DiscoverViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import widget.WidgetDetailResponse
import app.api.HashtagApi
import app.api.LiveStreamApi
import app.di4.NotificationApiProvider
import app.notification.NotificationRepositoryImpl
import app.notification2.NotificationViewModel
import app.notification2.NotificationDetailViewModel
import app.usecase.notification.LikePostUseCaseImpl
import app.usecase.notification.NotificationDetailsUseCaseImpl
import app.usecase.notification.PostCommentUseCaseImpl
import usecase.LikePostUseCase
import usecase.NotificationDetailsUseCase
import usecase.PostCommentUseCase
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
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import usecase.GetHashtagDetailUseCase
import usecase.GetHashtagFeedUseCase

/**
 * The hashtag page's repository and use cases (factories only, so loading them again as
 * HashtagDetailActivity opens replaces nothing that holds state). Its view model is the project's
 * app.di8.module, which the SDK start loads.
 */
private val hashtagPageModule: Module = module {
    factory<HashtagApi>(definition = HashtagDetailFactory)
    factory { GetHashtagDetailUseCase(get()) }
    factory { GetHashtagFeedUseCase(get()) }
}

/**
 * Discover's factories (the blocked users' ids, the repository, the use cases, the view model and the see-all pages' analytics),
 * which the home's discover slot (DiscoverFragment) loads again as it is made: factories only, so
 * loading them again replaces nothing that holds state.
 */
val discoverModule: Module = module {
    factory { block.BlockedUserStore() }
    factory<FeedApi> { DiscoverRepositoryImpl(get(), Dispatchers.IO) }
    factory<CategoryUseCase> { CategoryUseCaseImpl(get()) }
    factory<CategoryWiseVideoUseCase> { CategoryWiseVideoUseCaseImpl(get()) }
    factory<GetProfileUseCase> { GetProfileUseCaseImpl(get()) }
    factory<FreshArrivalUseCase> { FreshArrivalUseCaseImpl(get()) }
    factory<AllVideosUseCase> { AllVideosUseCaseImpl(get()) }
    factory<AllCategoriesUseCase> { AllCategoriesUseCaseImpl(get()) }
    factory<ChallengesUseCase> { ChallengesUseCaseImpl(get()) }
    factory<ChallengesSearchResultUseCase>(definition = app.di3.MetricsServiceFactory)
    factory<HashtagUseCase> { HashtagUseCaseImpl(get()) }
    factory<HashtagSearchUseCase> { HashtagSearchUseCaseImpl(get()) }
    factory<CurationByIdUseCase> {
        val api = get<DiscoverApi>()
        object : CurationByIdUseCase {
            override fun execute(input: CategoryParams): Flow<Result<WidgetDetailResponse>> = flow {
                // The rail with its items, mapped by CurationMapper (app.curation2).
                when (val answer = api.getCurationById(input.categoryId, input.limit, input.offset)) {
                    is network.ApiResult.Success -> emit(CurationMapper.INSTANCE.map(answer.body, Dispatchers.IO))
                    is network.ApiResult.Error -> emit(Result.failure(answer.exception))
                }
            }
        }
    }
    viewModel {
        DiscoverViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    // The see-all pages' analytics (app.chat.di's definition, which the build leaves out).
    factory { app.analytics.DiscoverAnalyticsInteractor() }
}

/**
 * Discover and its search: DiscoverApi on the "default" Retrofit builder, its repository
 * (DiscoverRepositoryImpl on the IO dispatcher, under FeedApi, the name the use cases know it by),
 * the use cases and DiscoverViewModel with the ten use cases app.chat.di's definition hands it, and
 * the blocked users' ids the profile search leaves out.
 */
private val discoverSearchModule: Module = module {
    single<DiscoverApi> { DiscoverApiProvider(this, it) }
    includes(discoverModule)
}

/**
 * The discover side's screens (part discover): a hashtag's page — HashtagDetailApi on the
 * "default" Retrofit builder (app.di4.networkModule), its repository (di2.HashtagDetailFactory, as
 * di2.modules binds it) and the use cases; a challenge's detail —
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
    factory<NotificationUseCase>(definition = app.di3.HandlerServiceFactory)
    factory<IsReadNotificationUseCase> { IsReadNotificationUseCaseImpl(get()) }
    viewModel { NotificationViewModel(get(), get(), get()) }
    factory<NotificationDetailsUseCase> { NotificationDetailsUseCaseImpl(get()) }
    factory<PostCommentUseCase> { PostCommentUseCaseImpl(get()) }
    factory<LikePostUseCase> { LikePostUseCaseImpl(get()) }
    viewModel { NotificationDetailViewModel(get(), get(), get()) }

    includes(discoverSearchModule)
}

/** The hashtag page's definitions, which HashtagDetailActivity loads as it opens. */
fun hashtagModule(): Module = hashtagPageModule
