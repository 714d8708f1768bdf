package app.di

import app.analytics5.CommonAnalyticsInteractor
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The module's shared pieces: the pop-up analytics that app.dialog.commonvertical.CommonDialogVerticalButton
 * injects (the user store it also reads is sdkProfileScreensModule's app.feed.FeedViewModel).
 */
val sdkCommonModule: Module = module {
    factory { CommonAnalyticsInteractor() }
}
