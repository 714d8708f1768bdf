package app.di3

import app.api.LeaderboardApi
import app.leaderboard4.LeaderboardUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoggerServiceFactory : (Scope, ParametersHolder) -> LeaderboardUseCaseImpl {
    override fun invoke(factory: Scope, handle: ParametersHolder): LeaderboardUseCaseImpl {
        // The named argument leaderBoardRepository must match the constructor's parameter name if that parameter is
        // renamed.
        return LeaderboardUseCaseImpl(
            leaderBoardRepository = factory.get<LeaderboardApi>(LeaderboardApi::class, null, null)
        )
    }
}
