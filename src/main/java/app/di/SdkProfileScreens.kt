/*
 * Binds session-backed stores to the interfaces the screens' use cases write through, and
 * registers the sign-in, sign-up, about-us and timeline-profile view models. The two SessionIdList
 * factories differ only in their key string and are told apart by matching qualifiers. The
 * block-list save use cases ask for those lists by name.
 */
package app.di

import app.usecase.config.ConfigUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import session.SessionConfigStore
import session.SessionIdList
import session.SessionSettings
import session.SessionUserStore
import session.UserSession

/**
 * The sign-in, sign-up, profile and direct-message screens: their view models and
 * the session stores their use cases write to. Registered in getModules() beside the data modules.
 */
val sdkProfileScreensModule: Module = module {
    factory<app.api.SettingsApi> { SessionSettings(get(), get()) }
    factory<app.feed.FeedViewModel> { SessionUserStore(get()) }
    factory<settings.SettingsRepository> { SessionConfigStore(get(), get(named("GSON"))) }
    // The qualifier and the key string passed to SessionIdList are the same text; keep them in
    // step when renaming.
    factory(named("blocked_by_users")) { SessionIdList(get(), "blocked_by_users") }
    factory(named("blocked_users")) { SessionIdList(get(), "blocked_users") }
    factory { app.usecase.user.SaveUserLoginUseCase(get()) }
    factory { app.usecase.user.SaveUserRefreshTokenUseCase(get()) }
    // The list is picked by qualifier. A plain get<SessionIdList>() would find no definition,
    // because both are registered under names.
    factory { app.usecase.profile.SaveBlockUserByIdListUseCase(get<SessionIdList>(named("blocked_by_users"))) }
    factory { app.usecase.profile.SaveBlockUserIdListUseCase(get<SessionIdList>(named("blocked_users"))) }
    factory<ConfigUseCase> { app.usecase.config.ConfigUseCaseImpl(get()) }
    factory { signup.analytics.SignupAnalyticsInteractor() }
    factory { repository.VideoRepository(get(), get(), get(), get()) }
    viewModel {
        // Nine arguments resolved by type in constructor order; every type needs exactly one
        // unqualified definition among the loaded modules.
        signup.viewmodel.SignInViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    viewModel {
        signup.viewmodel.SignUpViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    viewModel {
        legal.viewmodel.AboutUsViewModel(get(), get(), get())
    }
    // the private profile (the signed-in user's activity timeline: liked, commented and shared videos)
    factory<app.usecase.profile.TimelineUserDetailsUseCase> { app.usecase.profile.TimelineUserDetailsUseCaseImpl(get()) }
    viewModel { profile.viewmodel.TimelineProfileInteractionViewModel(get(), get()) }
}
