package di

import app.di.sdkCreatorModule
import org.koin.core.module.Module

/** The creator's data graph (API, uploads, drafts database, repositories), as CreatorActivity loads it. */
object AppComponent {
    fun get(): List<Module> = listOf(sdkCreatorModule)
}
