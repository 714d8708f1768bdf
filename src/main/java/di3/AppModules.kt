/*
 * Builds the list of Koin modules for the app by adding one module of use-case factories to the
 * modules in di2.modules. Each factory builds its use case from one API object that Koin resolves
 * when the factory runs. Any API type not found in the loaded modules makes that resolution fail
 * at that point, not at startup.
 */
package di3

import app.api.AuthApi
import app.api.ChatApi
import app.api.CommentApi
import app.api.DraftApi
import app.api.FeedApi
import app.api.HashtagApi
import app.api.ListSyncApi
import app.api.LiveStreamApi
import app.api.ProfileApi
import app.api.SettingsApi
import app.api.SoundApi
import app.api.UserApi
import app.api.VideoApi
import app.api.WalletApi
import auth.AuthUseCaseImpl
import chat.ChatMessagesUseCase
import chat.ChatUseCaseImpl
import chat.SoundUseCaseImpl
import discover.CategoryWiseVideoUseCaseImpl
import discover.ChallengesUseCaseImpl
import discover.FreshArrivalUseCaseImpl
import discover.GetProfileUseCaseImpl
import app.usecase.feed.BlockedUserListUseCaseImpl
import app.usecase.feed.ChallengeDetailVideoUseCaseImpl
import app.usecase.feed.HomeFeedUseCaseImpl
import app.usecase.feed.VideoDetailUseCaseImpl
import hashtag.HashtagUseCaseImpl
import app.usecase.notification.LikePostUseCaseImpl
import org.koin.dsl.module
import app.usecase.profile.ChangePasswordUseCaseImpl
import app.usecase.profile.ClearDraftVideosUseCase
import app.usecase.profile.ProfileDraftVideoUseCaseImpl
import app.usecase.profile.ProfileRemoveDraftVideoUseCase
import app.usecase.profile.SaveBlockUserByIdListUseCase
import app.usecase.profile.UserFollowingsUseCaseImpl
import app.usecase.profile.UserVideosUseCaseImpl
import app.usecase.rewards.RedeemCouponUseCaseImpl
import v2.SignUpUseCaseImpl
import app.usecase.user.SaveRefreshTokenUseCase
import user.SaveRefreshTokenUseCaseImpl
import user.SaveSettingsUseCase
import app.usecase.user.SaveUserDataUseCase
import b2.AutoSuggestionUseCaseImpl
import b2.MusicListUseCaseImpl
import b2.TagFriendUseCaseImpl

/**
 * run keeps appModule local, so only the combined list is visible as modules.
 */
val modules = run {
    // With createdAtStart false, no instances are made when Koin starts. With override false, Koin
    // 2 rejects a second definition of the same type instead of replacing the first.
    val appModule = module(createdAtStart = false, override = false) {
        // Each factory gives a new instance on every get. Each is registered under the concrete
        // class it builds, so callers must ask for that class, not an interface.
        factory { SignUpUseCaseImpl(get<AuthApi>()) }
        factory { SaveRefreshTokenUseCaseImpl(get<SettingsApi>()) }
        factory { ChallengesUseCaseImpl(get<FeedApi>()) }
        factory { ChatUseCaseImpl(get<ChatApi>()) }
        factory { TagFriendUseCaseImpl(get<VideoApi>()) }
        factory { VideoDetailUseCaseImpl(get<CommentApi>()) }
        factory { ProfileDraftVideoUseCaseImpl(get<DraftApi>()) }
        factory { UserVideosUseCaseImpl(get<UserApi>()) }
        factory { SaveBlockUserByIdListUseCase(get<ListSyncApi>()) }
        factory { HashtagUseCaseImpl(get<HashtagApi>()) }
        factory { RedeemCouponUseCaseImpl(get<WalletApi>()) }
        factory { LikePostUseCaseImpl(get<LiveStreamApi>()) }
        factory { SoundUseCaseImpl(get<SoundApi>()) }
        factory { GetProfileUseCaseImpl(get<FeedApi>()) }
        factory { ChallengeDetailVideoUseCaseImpl(get<CommentApi>()) }
        // Both SaveRefreshTokenUseCase and SaveRefreshTokenUseCaseImpl are registered. They are
        // different types, so this does not count as a duplicate for the override check.
        factory { SaveRefreshTokenUseCase(get<SettingsApi>()) }
        factory { ChangePasswordUseCaseImpl(get<UserApi>()) }
        factory { SaveSettingsUseCase(get<SettingsApi>()) }
        factory { SaveUserDataUseCase(get<ProfileApi>()) }
        factory { ChatMessagesUseCase(get<ChatApi>()) }
        factory { AutoSuggestionUseCaseImpl(get<VideoApi>()) }
        factory { HomeFeedUseCaseImpl(get<CommentApi>()) }
        factory { ProfileRemoveDraftVideoUseCase(get<DraftApi>()) }
        factory { UserFollowingsUseCaseImpl(get<UserApi>()) }
        factory { BlockedUserListUseCaseImpl(get<UserApi>()) }
        factory { MusicListUseCaseImpl(get<VideoApi>()) }
        factory { FreshArrivalUseCaseImpl(get<FeedApi>()) }
        factory { CategoryWiseVideoUseCaseImpl(get<FeedApi>()) }
        factory { ClearDraftVideosUseCase(get<DraftApi>()) }
        factory { AuthUseCaseImpl(get<AuthApi>()) }
    }
    // The new module is appended after the modules in di2.modules, and the result is the list
    // given to Koin.
    di2.modules + appModule
}
