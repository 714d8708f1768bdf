/*
 * Declares the Koin modules for the SDK core, repositories, validation, leaderboard and rewards,
 * account and profile, and HTTP direct messages. It also declares the two lists a host loads them
 * from. The Provider and Factory objects are passed where Koin expects a definition, so each is
 * called with the resolving Scope and the ParametersHolder. sdkCoreModule pairs an OkHttpClient
 * and a Retrofit.Builder under each shared qualifier. The API singles and the account module's
 * inline SignInSignUpApi resolve those builders by name. Session data flows through the single
 * UserSession, which feeds the token storage and the ProfileApi that saves user details.
 */
package app.di

import app.api.UserValidationApi2
import app.client.model.MetaIds
import com.miriria.domain.entities.feed.MetaIdsReqDto
import app.api.ReactionApi
import app.di3.AuthServiceFactory
import app.di4.CertLessRetrofitProvider
import app.di4.AuthOkHttpClientProvider
import app.di4.DefaultRetrofitProvider
import app.di4.DownloadServiceApiProvider
import app.download.DownloadServiceUseCase
import com.miriria.data.network.api.DownloadServiceApi
import di2.DownloadServiceFactory
import app.di4.GsonProvider
import app.di4.LoggingOkHttpClientProvider
import app.client.model.MetaIdsInfo
import app.di4.HomeFeedApiProvider
import com.miriria.data.network.api.HomeFeedApi
import app.di4.UserValidationApiProvider
import app.session.ClientContextHolder
import app.session.SessionConfig
import app.usecase.validation.UserValidationUseCase
import app.usecase.validation.UserValidationUseCaseImpl
import app.usecase.feed.MetaIdsUseCase
import com.google.gson.Gson
import core.result.Result
import device.DeviceInfo
import kotlinx.coroutines.flow.flow
import network.toResult
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import session.AccountProvider
import session.UserSession
import store.AutoValidationStore
import viewmodel.AuthViewModel
import com.miriria.data.network.api.UserValidationApi
import di2.UserValidationFactory
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import app.api.LeaderboardApi
import app.di4.LeaderBoardApiProvider
import app.leaderboard4.LeaderboardUseCase
import app.leaderboard4.LeaderboardUseCaseImpl
import com.miriria.data.network.api.LeaderBoardApi
import di2.LeaderBoardFactory
import app.api.WalletApi
import app.di4.RewardApiProvider
import app.rewards.viewmodel.PointsHistoryViewModel
import app.rewards.viewmodel.RedeemViewModel
import app.usecase.rewards.AllCouponsListUseCase
import app.usecase.rewards.AllCouponsListUseCaseImpl
import app.usecase.rewards.MyCouponsUseCase
import app.usecase.rewards.MyCouponsUseCaseImpl
import app.usecase.rewards.PointsHistoryUseCase
import app.usecase.rewards.PointsHistoryUseCaseImpl
import app.usecase.rewards.RedeemCouponUseCase
import app.usecase.rewards.RedeemCouponUseCaseImpl
import com.miriria.data.network.api.RewardApi
import di2.RewardFactory

/**
 * The definitions of appModule (Modules.kt) and app.di4.networkModule whose classes are in the
 * build, under the same names: the session config, the client context, the "GSON" Gson, the
 * "cert_less_without_auth_ok" and "default" clients and Retrofit builders (the feed, download,
 * leaderboard, rewards and profile APIs go out on "default") and the user-validation API on the
 * "miriria_base_url" property.
 */
val sdkCoreModule: Module = module {
    // Resolved by name in FeedViewModel and AuthViewModel; without named("config_module") those
    // get() calls would not find it.
    single(named("config_module")) { SessionConfig() }
    single(named("client_context")) { ClientContextHolder() }
    // The cast throws ClassCastException on first resolution if the provider returns anything
    // other than a Gson.
    single<Gson>(named("GSON")) { GsonProvider(this, it) as Gson }
    // Koin keys definitions by type plus qualifier, so the client and the builder can share this
    // name without clashing.
    single<OkHttpClient>(named("cert_less_without_auth_ok")) { LoggingOkHttpClientProvider(this, it) }
    single<Retrofit.Builder>(named("cert_less_without_auth_ok")) { CertLessRetrofitProvider(this, it) as Retrofit.Builder }
    single<UserValidationApi> { UserValidationApiProvider(this, it) }
    // The "default" pair is used by the feed, download, leaderboard, rewards and profile API
    // providers.
    single<OkHttpClient>(named("default")) { AuthOkHttpClientProvider(this, it) }
    single<Retrofit.Builder>(named("default")) { DefaultRetrofitProvider(this, it) as Retrofit.Builder }
    single<HomeFeedApi> { HomeFeedApiProvider(this, it) }
    // androidContext() throws unless an Android context was given when Koin was started.
    single(named("device_information")) { DeviceInfo(androidContext()) }
    // The session's tokens, read by the API client's AuthInterceptor: SharedPrefsTokenStorage
    // over the preferences UserSession keeps them in.
    single<tokenstorage.TokenStorage> { app.tokenstorage.SharedPrefsTokenStorage(get<UserSession>().prefs) }
    single<DownloadServiceApi> { DownloadServiceApiProvider(this, it) }
    // A single, so the token storage, the ProfileApi below and every screen read and write the
    // same session. It serialises with the "GSON" Gson.
    single { UserSession(androidContext(), get(named("GSON"))) }
    single { AccountProvider(androidContext()) }
    single { AutoValidationStore() }
}

/**
 * The repositories and use cases of di2/di3 (di3.modules) that are in the build.
 */
val sdkRepositoryModule: Module = module {
    // Each of these three objects is invoked as the definition on every resolution. The bound
    // interface, not the object's name, decides what callers ask for.
    factory<UserValidationApi2>(definition = UserValidationFactory)
    factory<ReactionApi>(definition = DownloadServiceFactory)
    factory<DownloadServiceUseCase>(definition = AuthServiceFactory)
    factory<UserValidationUseCase> { UserValidationUseCaseImpl(get()) }
    // Calls getMetaIds and converts the answer with toResult. On success a null data, or any null
    // list in it, becomes an empty list, so MetaIdsInfo always gets four non-null lists in the
    // order blockedByUser, blockedUser, following, redeemedCoupons. For example, data = null
    // yields four empty lists. A failure is emitted unchanged.
    factory<MetaIdsUseCase> {
        val api = get<HomeFeedApi>()
        object : MetaIdsUseCase {
            override fun execute(input: MetaIdsReqDto) = flow<Result<MetaIds>> {
                when (val answer = api.getMetaIds(input).toResult()) {
                    is Result.Success -> {
                        val ids = answer.value.data
                        emit(Result.success(MetaIds(MetaIdsInfo(
                            ids?.blockedByUser ?: emptyList(),
                            ids?.blockedUser ?: emptyList(),
                            ids?.following ?: emptyList(),
                            ids?.redeemedCoupons ?: emptyList()
                        ))))
                    }
                    is Result.Failure -> emit(answer)
                }
            }
        }
    }
}

/**
 * The validation screen's view model (its place in app.module.appModule).
 */
val sdkValidationModule: Module = module {
    // The first argument is the application context and five more are resolved by type. Then come
    // the "config_module" SessionConfig, the "device_information" DeviceInfo and one last
    // unqualified dependency, in exactly that order.
    viewModel {
        AuthViewModel(
            androidContext(), get(), get(), get(), get(), get(),
            get(named("config_module")), get(named("device_information")), get()
        )
    }
}

/**
 * Holds only sdkCoreModule, which getModules() does not include. The singles that the other
 * modules' get() calls resolve exist only when this list is loaded too.
 */
fun getAppModule(): List<Module> = listOf(sdkCoreModule)

/**
 * The APIs (on the "default" Retrofit builder), repositories, use cases and view models of the
 * leaderboard and rewards that are in the build, from app.di4.networkModule, di2.modules and di3.
 */
val sdkDiscoverModule: Module = module {
    // LeaderBoardApi (network) and LeaderboardApi (app.api) are distinct types, so the single and
    // the factory below do not clash.
    single<LeaderBoardApi> { LeaderBoardApiProvider(this, it) }
    factory<LeaderboardApi>(definition = LeaderBoardFactory)
    // The use case comes from app.di3.LoggerServiceFactory, called as the definition on each
    // resolution.
    factory<LeaderboardUseCase>(definition = app.di3.LoggerServiceFactory)

    // Rewards: points history, coupons, redeeming
    single<RewardApi> { RewardApiProvider(this, it) as RewardApi }
    // RewardFactory builds the WalletApi that the four rewards use cases below take through get().
    factory<WalletApi>(definition = RewardFactory)
    factory<AllCouponsListUseCase> { AllCouponsListUseCaseImpl(get()) }
    factory<MyCouponsUseCase> { MyCouponsUseCaseImpl(get()) }
    factory<PointsHistoryUseCase> { PointsHistoryUseCaseImpl(get()) }
    factory<RedeemCouponUseCase> { RedeemCouponUseCaseImpl(get()) }
    // The two view models each take one dependency, resolved by type from this module's use cases.
    viewModel { PointsHistoryViewModel(get()) }
    viewModel { RedeemViewModel(get()) }
}

/**
 * The modules Koin loads beside getAppModule(). Any module whose definitions call get() on the
 * core types needs sdkCoreModule loaded as well.
 */
fun getModules(): List<Module> = listOf(sdkRepositoryModule, sdkValidationModule, sdkDiscoverModule, sdkDiscoverScreensModule, sdkAccountModule, sdkProfileModule, sdkDirectMessageModule, directMessageModule, sdkFeedModule, sdkCreatorModule, sdkCreatorScreensModule, sdkProfileScreensModule, rewardsModule, sdkCommonModule, sdkAccountScreensModule, sdkVerticalModule, sdkCommentsModule)

/**
 * Sign-in and sign-up: the "login_session" SignInSignUpApi on the
 * "miriria_base_url" property, its repository (SessionFactory, as di2.modules binds it), the
 * use cases and the sign-in screens' view models.
 */
val sdkAccountModule: Module = module {
    single<com.miriria.data.network.api.SignInSignUpApi>(named("login_session")) {
        // Built on the cert-less builder, with the base URL read from the Koin property
        // "miriria_base_url". getProperty throws if that property has not been set before the
        // first resolution.
        get<Retrofit.Builder>(named("cert_less_without_auth_ok"))
            .baseUrl(getProperty<String>("miriria_base_url")).build()
            .create(com.miriria.data.network.api.SignInSignUpApi::class.java)
    }
    // di2.SessionFactory builds the AuthApi that the sign-in, sign-up, social-login,
    // forgot-password and email-validation use cases below receive.
    factory<app.api.AuthApi>(definition = di2.SessionFactory)
    factory<app.usecase.signin.SignInUseCase> { app.usecase.signin.SignInUseCaseImpl(get()) }
    factory<v2.SignUpUseCase> { v2.SignUpUseCaseImpl(get()) }
    factory<app.usecase.sociallogin.SocialLogInUseCase> { app.usecase.sociallogin.SocialLogInUseCaseImpl(get()) }
    factory<app.usecase.forgotpassword.ForgotPasswordUseCase> { app.usecase.forgotpassword.ForgotPasswordUseCaseImpl(get()) }
    factory<validation2.ValidationEmailUseCase> { validation2.ValidationEmailUseCaseImpl(get()) }
    factory { app.usecase.user.SaveAccessTokenUseCase(get()) }
    factory { app.usecase.user.SaveGuestTokenUseCase(get()) }
    factory<app.api.ProfileApi> {
        // The signed-in user's details go to the SDK session store.
        val session = get<UserSession>()
        object : app.api.ProfileApi {
            // A null userData clears the stored user; any other value replaces it.
            // SaveUserDataUseCase below resolves this ProfileApi.
            override suspend fun updateProfile(userData: app.dto.UserDataInfo?) {
                if (userData == null) session.clearUser() else session.saveUser(userData)
            }
        }
    }
    factory { app.usecase.user.SaveUserDataUseCase(get()) }
    // signup.viewmodel.ForgotPasswordViewModel is a different class from
    // profile.viewmodel.ForgotPasswordViewModel in sdkProfileModule, so both definitions coexist.
    viewModel { signup.viewmodel.ForgotPasswordViewModel(get()) }
    viewModel { signup.viewmodel.ValidationEmailViewModel(get()) }
}

/**
 * Profiles, follows, blocks and profile edit: UserProfileApi, its repository (di2.UserProfileFactory) and
 * the profile use cases and view models of app.di.modules.displayModule.
 */
val sdkProfileModule: Module = module {
    // Built on the "default" builder by UserProfileApiProvider. di2.UserProfileFactory below wraps
    // it as the UserApi the profile use cases take.
    single<com.miriria.data.network.api.UserProfileApi> { app.di4.UserProfileApiProvider(this, it) }
    factory<app.api.UserApi>(definition = di2.UserProfileFactory)
    factory<app.usecase.profile.UserDetailsUseCase> { app.usecase.profile.UserDetailsUseCaseImpl(get()) }
    factory<app.usecase.profile.UserFollowUseCase> { app.usecase.profile.UserFollowUseCaseImpl(get()) }
    factory<app.usecase.profile.UserFollowersUseCase> { app.usecase.profile.UserFollowersUseCaseImpl(get()) }
    factory<app.usecase.profile.UserFollowingsUseCase> { app.usecase.profile.UserFollowingsUseCaseImpl(get()) }
    factory<app.usecase.profile.EditProfileUseCase> { app.usecase.profile.EditProfileUseCaseImpl(get()) }
    factory<app.usecase.profile.EditProfileImageUseCase> { app.usecase.profile.EditProfileImageUseCaseImpl(get()) }
    // Bound through app.di3.QueueServiceFactory, called as the definition rather than through a
    // constructor.
    factory<app.usecase.profile.IsUserNameAvailableUseCase>(definition = app.di3.QueueServiceFactory)
    factory<app.usecase.profile.SuggestedUserNameUseCase> { app.usecase.profile.SuggestedUserNameUseCaseImpl(get()) }
    factory<app.usecase.profile.BlockUserUseCase> { app.usecase.profile.BlockUserUseCaseImpl(get()) }
    factory<app.usecase.profile.BlockUserDetailUseCase> { app.usecase.profile.BlockUserDetailUseCaseImpl(get()) }
    factory<app.usecase.profile.ChangePasswordUseCase> { app.usecase.profile.ChangePasswordUseCaseImpl(get()) }
    // app.usecase.profile.ForgotPasswordUseCase is a distinct type from the account module's
    // app.usecase.forgotpassword one; this module binds it to ProfileForgotPasswordUseCaseImpl.
    factory<app.usecase.profile.ForgotPasswordUseCase> { app.usecase.profile.ProfileForgotPasswordUseCaseImpl(get()) }
    factory<app.usecase.profile.ReportOptionListUseCase> { app.usecase.profile.ReportOptionListUseCaseImpl(get()) }
    factory<app.usecase.profile.ReportResUseCase> { app.usecase.profile.ReportResUseCaseImpl(get()) }
    factory<app.usecase.profile.DeleteAccountUseCase> { app.usecase.profile.DeleteAccountUseCaseImpl(get()) }
    factory<app.usecase.profile.AboutUsUseCase> { app.usecase.profile.AboutUsUseCaseImpl(get()) }
    factory<app.usecase.profile.PrivacyPolicyUseCase> { app.usecase.profile.PrivacyPolicyUseCaseImpl(get()) }
    factory<app.usecase.profile.TermsConditionUseCase> { app.usecase.profile.TermsConditionUseCaseImpl(get()) }
    viewModel { profile.viewmodel.FollowingViewModel(get(), get()) }
    viewModel { profile.viewmodel.FollowerViewModel(get(), get(), get()) }
    viewModel { profile.viewmodel.EditProfileViewModel(get(), get(), get(), get()) }
    viewModel { profile.viewmodel.ForgotPasswordViewModel(get()) }
    viewModel { profile.viewmodel.ReportUserOptionViewModel(get(), get()) }
}

/**
 * Direct messages over HTTP: DMApi on the "default" client (app.di4.DMApiProvider),
 * its repository (di2.DirectMessageFactory), use cases and the message list's view model.
 */
val sdkDirectMessageModule: Module = module {
    // A single network interface. di2.DirectMessageFactory wraps it as the DirectMessageRepository
    // the three use cases share.
    single<com.miriria.data.network.api.DMApi> { app.di4.DMApiProvider(this, it) }
    factory<app.api.DirectMessageRepository>(definition = di2.DirectMessageFactory)
    factory<app.usecase.directmessage.DirectMessageListUseCase> { app.usecase.directmessage.DirectMessageListUseCaseImpl(get()) }
    factory<app.usecase.directmessage.DeleteMessageUseCase> { app.usecase.directmessage.DeleteMessageUseCaseImpl(get()) }
    factory<app.usecase.directmessage.ChatDetailsUseCase> { app.usecase.directmessage.ChatDetailsUseCaseImpl(get()) }
    // Two dependencies, resolved by type from the use cases above.
    viewModel { app.directmessage.DirectMessageListViewModel(get(), get()) }
}
