/*
 * Koin factory definition that builds a new LeaderBoardAnalyticsInteractor on every call and
 * ignores the scope and parameters; AppModule registers instance.
 */
package di

import app.leaderboard.analytics.LeaderBoardAnalyticsInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class FactoryDefinition : (Scope, ParametersHolder) -> LeaderBoardAnalyticsInteractor {
    public companion object {
        public val instance: FactoryDefinition = FactoryDefinition()
    }

    public override fun invoke(scope: Scope, params: ParametersHolder): LeaderBoardAnalyticsInteractor =
        LeaderBoardAnalyticsInteractor()
}
