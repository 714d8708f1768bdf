/*
 * Registers with Koin the feed, comment, report, video-detail and timeline dependencies. Most use
 * cases here are anonymous objects over the CommentApi (HomeFeedRepositoryImpl). Each one wraps a
 * single suspend repository call in a cold flow that emits one Result per collection. Curation is
 * the exception: it goes straight to HomeFeedApi and maps the answer itself. View models get their
 * arguments positionally through get(), so each constructor's parameter types and order must match
 * definitions loaded somewhere in getModules() or getAppModule(). HashtagStore is the only single;
 * everything else is built anew on each resolution.
 */
package app.di

import app.api.CommentApi
import app.api.ListSyncApi
import app.comment.CommentParams
import app.comment.Comments
import app.comment.DeleteComment
import app.comment.EditComment
import app.comment.EditCommentReqDto
import app.comment.PostComment
import app.comment.PostCommentReqDto
import app.feed4.HomeFeedRepositoryImpl
import app.feed5.DiscoverParams
import app.notification.BlockedUserRepositoryImpl
import app.repo.UserEventRepo
import app.repo.VideoLikeRepo
import app.usecase.curation.CurationUseCase
import app.usecase.feed.BlockedUserListUseCase
import app.usecase.feed.BlockedUserListUseCaseImpl
import app.usecase.feed.ClientTokenVerifyUseCase
import app.usecase.feed.ClientTokenVerifyUseCaseImpl
import app.usecase.feed.FeedVideoUseCase
import app.usecase.feed.FeedVideoUseCaseImpl
import app.usecase.feed.HomeFeedUseCase
import app.usecase.feed.HomeFeedUseCaseImpl
import app.usecase.profile.SaveBlockUserByIdListUseCase
import app.usecase.profile.SaveBlockUserIdListUseCase
import app.usecase.user.CreatorCoachMarkStore
import app.usecase.user.SwipeCoachMarkStore
import app.video.VideoEventByUserReq
import app.video.VideoUserEvent
import com.miriria.domain.entities.curation.WidgetResponse
import comments.CommentsUseCase
import comments.DeleteCommentUseCase
import comments.EditCommentUseCase
import comments.PostCommentUseCase
import comments.ReplyUseCase
import core.result.Result
import feed.viewmodel.CommentViewModel
import feed.viewmodel.FeedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import store.HashtagStore
import videolike.VideoLikeList
import videolike.VideosLikeRequest

/**
 * The video feed and its comments: HomeFeedRepositoryImpl as the CommentApi over
 * HomeFeedApi (as di2.HomeFeedListFactory builds it), the use cases FeedViewModel and
 * CommentViewModel take, the blocked-users store and the two view models. The use cases whose
 * implementations the code does not hold (likes, user events, comments, replies, curation) call the
 * repository method of the same job.
 */
val sdkFeedModule: Module = module {
    // One HashtagStore lives for the whole Koin context, so every screen that resolves it shares
    // the same state.
    single { HashtagStore(get()) }
    factory<ListSyncApi> { BlockedUserRepositoryImpl(get()) }
    // A factory, so each get<CommentApi>() builds a fresh repository running on Dispatchers.IO.
    // The wrappers below capture the instance they got when they were created.
    factory<CommentApi> { HomeFeedRepositoryImpl(get(), Dispatchers.IO) }
    factory<HomeFeedUseCase> { HomeFeedUseCaseImpl(get()) }
    factory<FeedVideoUseCase> { FeedVideoUseCaseImpl(get()) }
    factory<ClientTokenVerifyUseCase> { ClientTokenVerifyUseCaseImpl(get()) }
    factory<BlockedUserListUseCase> { BlockedUserListUseCaseImpl(get()) }
    factory { SaveBlockUserIdListUseCase(get()) }
    factory { SaveBlockUserByIdListUseCase(get()) }
    factory { SwipeCoachMarkStore(get()) }
    factory { CreatorCoachMarkStore(get()) }
    factory<VideoLikeRepo> {
        val repository = get<CommentApi>()
        object : VideoLikeRepo {
            // The flow is cold: getVideoLikeByUser runs only when the flow is collected, runs
            // again on every collection, and its Result is emitted exactly once.
            override fun execute(input: VideosLikeRequest): Flow<Result<VideoLikeList>> =
                flow { emit(repository.getVideoLikeByUser(input)) }
        }
    }
    factory<UserEventRepo> {
        val repository = get<CommentApi>()
        object : UserEventRepo {
            override fun execute(input: VideoEventByUserReq): Flow<Result<VideoUserEvent>> =
                flow { emit(repository.videoEventByUser(input)) }
        }
    }
    factory<CurationUseCase> {
        // Resolves the HomeFeedApi single that sdkCoreModule builds with HomeFeedApiProvider, not
        // the CommentApi repository.
        val api = get<com.miriria.data.network.api.HomeFeedApi>()
        object : CurationUseCase {
            // The request is passed to getCuration positionally as curationType, limit and offset.
            override fun execute(input: DiscoverParams): Flow<Result<WidgetResponse>> = flow {
                // The curated widgets, mapped by CurationMapper (app.curation2); a failed
                // or unanswered call is passed on as the failure it is.
                when (val answer = api.getCuration(input.curationType, input.limit, input.offset)) {
                    is network.ApiResult.Success -> emit(app.curation2.CurationMapper.INSTANCE.map(answer.body, kotlinx.coroutines.Dispatchers.IO))
                    is network.ApiResult.Error -> emit(Result.failure(answer.exception))
                }
            }
        }
    }
    // Comments: the repository lists a video's comments under getCommentLikes (topicId) and a
    // comment's replies under getCommentReply (postId), each page by limit and offset.
    factory<CommentsUseCase> {
        // Fetched once, when this use case is created, and reused for every execute call.
        val repository = get<CommentApi>()
        object : CommentsUseCase {
            override fun execute(input: CommentParams): Flow<Result<Comments>> =
                flow { emit(repository.getCommentLikes(input.topicId, input.limit, input.offset)) }
        }
    }
    factory<ReplyUseCase> {
        val repository = get<CommentApi>()
        object : ReplyUseCase {
            override fun execute(input: CommentParams): Flow<Result<Comments>> =
                flow { emit(repository.getCommentReply(input.postId, input.limit, input.offset)) }
        }
    }
    factory<PostCommentUseCase> {
        val repository = get<CommentApi>()
        object : PostCommentUseCase {
            override fun execute(input: PostCommentReqDto): Flow<Result<PostComment>> =
                flow { emit(repository.postComment(input)) }
        }
    }
    factory<EditCommentUseCase> {
        val repository = get<CommentApi>()
        object : EditCommentUseCase {
            override fun execute(input: EditCommentReqDto): Flow<Result<EditComment>> =
                flow { emit(repository.editComment(input)) }
        }
    }
    factory<DeleteCommentUseCase> {
        val repository = get<CommentApi>()
        object : DeleteCommentUseCase {
            // Deleting takes the same EditCommentReqDto type that editing does; only the emitted
            // payload type differs.
            override fun execute(input: EditCommentReqDto): Flow<Result<DeleteComment>> =
                flow { emit(repository.deleteComment(input)) }
        }
    }
    viewModel {
        // Seventeen arguments, resolved by type in constructor order. The sixth is the
        // SessionConfig single qualified "config_module". If any type has no definition, Koin
        // fails when the view model is created, not at startup.
        FeedViewModel(
            get(), get(), get(), get(), get(), get(named("config_module")), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    // Eight arguments resolved by type; reordering the constructor's parameters means checking
    // every one still has a definition of that type.
    viewModel { CommentViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    // Reporting a video or a comment
    factory<sdk.ReportDataRepository> {
        val repository = get<CommentApi>()
        object : sdk.ReportDataRepository {
            // Takes no input; every collection fetches the report data again.
            override fun execute() = flow { emit(repository.getReportData()) }
        }
    }
    factory<sdk.ReportPostRepository> {
        val repository = get<CommentApi>()
        object : sdk.ReportPostRepository {
            // The PostReportRequest is forwarded unchanged to repository.updateSettings, and that
            // call's Result is the only value emitted.
            override fun execute(input: data.video.PostReportRequest) = flow { emit(repository.updateSettings(input)) }
        }
    }
    viewModel { feed.viewmodel.ReportVideoViewModel(get(), get()) }
    viewModel { feed.viewmodel.ReportCommentOptionViewModel(get(), get()) }
    // The video detail page
    factory<app.usecase.feed.VideoDetailUseCase> { app.usecase.feed.VideoDetailUseCaseImpl(get()) }
    // Nine constructor arguments, all unqualified, so each must have exactly one unnamed
    // definition of its type.
    viewModel { feed.viewmodel.VideoDetailViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // The grid timeline's view model (TimelineActivity)
    factory<app.usecase.feed.TimelineVideoUseCase> { app.usecase.feed.TimelineVideoUseCaseImpl(get()) }
    factory<app.usecase.feed.ChallengeDetailVideoUseCase> { app.usecase.feed.ChallengeDetailVideoUseCaseImpl(get()) }
    factory<app.usecase.feed.HashtagDetailUseCase> {
        val repository = get<CommentApi>()
        object : app.usecase.feed.HashtagDetailUseCase {
            // HashtagQuery fields go to getCommentsByType in this order: hashtagName, page,
            // perPage, type. Swapping page and perPage would still compile if both share a type.
            override fun execute(input: app.hashtag.HashtagQuery) =
                flow { emit(repository.getCommentsByType(input.hashtagName, input.page, input.perPage, input.type)) }
        }
    }
    factory<app.usecase.profile.TimelineVideoListUseCase> { app.usecase.profile.TimelineVideoListUseCaseImpl(get()) }
    viewModel {
        // Thirteen positional arguments resolved by type, including TimelineVideoUseCase and
        // ChallengeDetailVideoUseCase defined just above.
        feed.viewmodel.TimelineViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
}
