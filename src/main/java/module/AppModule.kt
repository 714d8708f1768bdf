package module

import app.di.sdkCreatorScreensModule
import org.koin.core.module.Module

/** The creator screens' view models, as CreatorActivity loads them. */
object AppModule {
    fun get(): List<Module> = listOf(sdkCreatorScreensModule)
}
