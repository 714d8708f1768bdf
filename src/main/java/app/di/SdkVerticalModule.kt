package app.di

import analytics.AnalyticsManager
import org.koin.core.module.Module
import org.koin.dsl.module

/** The vertical post screen's own definitions (part sdkvertical); its view model is PostVideoViewModel of sdkCreatorScreensModule. */
val sdkVerticalModule: Module = module {
    single { AnalyticsManager() }
}
