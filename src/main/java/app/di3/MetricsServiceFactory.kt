package app.di3

import app.api.FeedApi
import discover.ChallengesSearchResultUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MetricsServiceFactory : (Scope, ParametersHolder) -> ChallengesSearchResultUseCaseImpl {
    /**
     * The named argument discoverRepository must stay in step with ChallengesSearchResultUseCaseImpl's parameter
     * name.
     */
    override fun invoke(factory: Scope, handle: ParametersHolder): ChallengesSearchResultUseCaseImpl {
        return ChallengesSearchResultUseCaseImpl(
            discoverRepository = factory.get<FeedApi>(FeedApi::class, null, null)
        )
    }
}
