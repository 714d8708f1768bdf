package app.di

import app.di4.GsonProvider
import app.session.ClientContextHolder
import app.session.SessionConfig
import com.google.gson.Gson
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The definitions SdkInitializer itself reads: the session config, the client context (both as in
 * appModule of Modules.kt) and the "GSON" Gson of the network module (app.di4.GsonProvider).
 * appModule's storage singles and app.di4.networkModule join here once their classes compile.
 */
val sdkCoreModule: Module = module {
    single(named("config_module")) { SessionConfig() }
    single(named("client_context")) { ClientContextHolder() }
    single<Gson>(named("GSON")) { GsonProvider(this, it) as Gson }
}

fun getAppModule(): List<Module> = listOf(sdkCoreModule)

/**
 * Repositories and use cases: di3.modules (via `modules` in Modules.kt) once di2/di3 compile.
 */
fun getModules(): List<Module> = listOf()
