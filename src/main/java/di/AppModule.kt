/*
 * Registers the leaderboard Koin bindings, LeaderBoardViewModel as a view model and
 * LeaderBoardAnalyticsInteractor as a factory, through the shared definition singletons.
 */
package di

import app.leaderboard.analytics.LeaderBoardAnalyticsInteractor
import leaderboard.LeaderBoardViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

public object AppModule {
    public val module: Module = org.koin.dsl.module {
        viewModel<LeaderBoardViewModel>(definition = ViewModelDefinition.instance)
        factory<LeaderBoardAnalyticsInteractor>(definition = FactoryDefinition.instance)
    }
}
