package modules

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import viewmodel.RequestUseCase

/**
 * The home screen's view models (HomeActivity's init).
 */
object ModuleFactory {
    val module: Module = module {
        viewModel { RequestUseCase(get()) }
    }
}
