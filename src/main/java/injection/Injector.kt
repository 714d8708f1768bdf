package injection

import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module

/** Loads a screen set's Koin modules into the module's running Koin (started by SdkInitializer.initialize). */
object Injector {
    fun loadModules(modules: List<Module>) = loadKoinModules(modules)
}
