package app.di3

import app.api.LeaderboardApi
import app.leaderboard4.LeaderboardUseCaseImpl
import sx.p_2

object LoggerServiceFactory : p_2<oz.a_2, lz.a_2, LeaderboardUseCaseImpl> {
    override fun f(factory: oz.a_2, handle: lz.a_2): LeaderboardUseCaseImpl {
        // The named argument api must match the constructor's parameter name if that parameter is
        // renamed.
        return LeaderboardUseCaseImpl(
            api = factory.g<LeaderboardApi>(LeaderboardApi::class, null, null)
        )
    }
}
