/*
 * Koin definition that builds LeaderBoardViewModel with a LeaderboardUseCase taken from the
 * calling scope without qualifier or parameters; Koin throws if none is registered, and passed
 * parameters are ignored.
 */
package di

import leaderboard.LeaderBoardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.leaderboard4.LeaderboardUseCase

public class ViewModelDefinition : (Scope, ParametersHolder) -> LeaderBoardViewModel {
    public companion object {
        public val instance: ViewModelDefinition = ViewModelDefinition()
    }

    public override fun invoke(scope: Scope, params: ParametersHolder): LeaderBoardViewModel = LeaderBoardViewModel(
        leaderBoardUseCase = scope.get(LeaderboardUseCase::class, null, null),
    )
}
