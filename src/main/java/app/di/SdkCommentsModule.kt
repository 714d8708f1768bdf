package app.di

import app.analytics3.ConnectivityChecker
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The vertical feed's comment sheet (com.miriria.feed.vertical.VerticalCommentBottomSheet): the
 * network check it asks Koin for before it loads, posts or deletes. Its view model, the blocked
 * users' store and the session come from sdkFeedModule and the core module.
 */
val sdkCommentsModule: Module = module {
    single { ConnectivityChecker() }
}
