/*
 * Declares the Koin bindings that map each domain repository interface to the factory object that
 * builds its implementation. Each factory object is itself a function of Scope and
 * ParametersHolder, the shape Koin expects for a definition, so it is passed directly as
 * definition. When code asks Koin for an interface, Koin invokes the matching object, which
 * resolves its own dependencies from the same scope.
 */
package di2

import core.appModule
import data.dataModule
import domain.BlockedUserRepository
import domain.ChallengeRepository
import domain.CreatorRepository
import domain.CurationRepository
import domain.DatabaseRepository
import domain.DirectMessageRepository
import domain.DiscoverRepository
import domain.DownloadServiceRepository
import domain.FirebaseRepository
import domain.HashtagDetailRepo
import domain.HomeFeedRepository
import domain.LeaderBoardRepository
import domain.LiveStreamRepository
import domain.ProfileRepository
import domain.RewardsRepository
import domain.SignInSignUpRepository
import domain.SocketRepository
import domain.TokenStorageRepository
import domain.UploadRepository
import domain.UserStorageRepository
import domain.UserValidationRepository
import network.networkModule
import org.koin.dsl.module

// Repository bindings, each created anew per request, followed by the data, network and app modules.
val modules = module {
    // Koin looks bindings up by the type argument, and each interface appears once here; the
    // factory's return type must be a subtype of it.
    factory<SignInSignUpRepository>(definition = SessionFactory)
    factory<HashtagDetailRepo>(definition = HashtagDetailFactory)
    factory<HomeFeedRepository>(definition = HomeFeedListFactory)
    factory<CreatorRepository>(definition = CreatorFactory)
    factory<UploadRepository>(definition = UploadFactory)
    factory<ChallengeRepository>(definition = ChallengeFactory)
    factory<LeaderBoardRepository>(definition = LeaderBoardFactory)
    factory<DiscoverRepository>(definition = DiscoverFactory)
    factory<LiveStreamRepository>(definition = LiveStreamFactory)
    // Factory names often differ from what they build: ChatServiceFactory serves
    // TokenStorageRepository, because binding is by type, not name.
    factory<TokenStorageRepository>(definition = ChatServiceFactory)
    factory<ProfileRepository>(definition = UserProfileFactory)
    factory<UserStorageRepository>(definition = ConfigFactory)
    factory<FirebaseRepository>(definition = FirebaseFactory)
    factory<DownloadServiceRepository>(definition = DownloadServiceFactory)
    factory<DatabaseRepository>(definition = MediaCacheFactory)
    factory<UserValidationRepository>(definition = UserValidationFactory)
    factory<CurationRepository>(definition = HomeFeedFactory)
    // AnalyticsFactory needs its store resolvable from the scope when this repository is
    // requested, or Koin's get throws.
    factory<BlockedUserRepository>(definition = AnalyticsFactory)
    factory<RewardsRepository>(definition = RewardFactory)
    factory<SocketRepository>(definition = LocalStorageFactory)
    factory<DirectMessageRepository>(definition = DirectMessageFactory)

} + dataModule + networkModule + appModule
