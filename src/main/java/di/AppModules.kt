package di

import org.koin.core.module.Module
import org.koin.dsl.module
import repository.InactiveUserRepository
import repository.NotificationRepository

/**
 * The modules the notification screen loads as it is made (factories only, so loading them again
 * replaces nothing that holds state; its view model and use cases are in the module's start set).
 */
object AppModules {
    private val notificationScreenModule: Module = module {
        factory<NotificationRepository> { InactiveUserRepository(get()) }
    }

    fun all(): List<Module> = listOf(notificationScreenModule)
}
