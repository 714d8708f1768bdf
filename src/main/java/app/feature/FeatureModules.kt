package app.feature

import org.koin.core.module.Module

/**
 * The screens' ViewModel modules: app.di8.module.
 */
fun getFeatureModules(): List<Module> = listOf(app.di8.module)
