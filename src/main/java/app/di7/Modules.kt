/*
 * Registers with Koin a CreatorViewModel built from a resolved CreatorUseCase, and a factory that
 * makes a new CreatorUseCase on each request.
 */
package app.di7

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import usecase.CreatorUseCase
import viewmodel.CreatorViewModel

val modules: List<Module> = listOf(module {
    viewModel {
        CreatorViewModel(get())
    }
    factory { CreatorUseCase() }
})
