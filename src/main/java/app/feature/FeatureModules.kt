package app.feature

import org.koin.core.module.Module

/**
 * The screens' ViewModel modules (app.module.appModule, app.di7.modules, app.di8.module,
 * app.di9.appModule, app.di.modules.*, di.AppModule, app.chat.di) join here as their screens
 * compile.
 */
fun getFeatureModules(): List<Module> = listOf(app.di8.module)
