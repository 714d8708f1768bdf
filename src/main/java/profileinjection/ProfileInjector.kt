package profileinjection

import app.di.sdkProfileModule
import app.di.sdkProfileScreensModule
import org.koin.core.module.Module

/** The Koin modules the profile screens resolve from: the profile data path and the screens' view models. */
object ProfileInjector {
    fun modules(): List<Module> = listOf(sdkProfileModule, sdkProfileScreensModule)
}
