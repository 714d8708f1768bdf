/*
 * Koin module registering the notification view models and adapter.
 */
package app.module

import app.adapter.NotificationAdapter
import app.notification2.NotificationDetailViewModel
import app.notification2.NotificationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    // Each get() resolves its argument by type from loaded modules.
    viewModel {
        NotificationViewModel(
            get(),
            get(),
            get()
        )
    }
    viewModel {
        NotificationDetailViewModel(
            get(),
            get(),
            get()
        )
    }

    // factory builds a new adapter for each injection.
    factory {
        NotificationAdapter()
    }
}
