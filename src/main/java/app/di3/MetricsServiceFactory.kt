package app.di3

import app.api.FeedApi
import discover.ChallengesSearchResultUseCaseImpl
import sx.p_2

object MetricsServiceFactory : p_2<oz.a_2, lz.a_2, ChallengesSearchResultUseCaseImpl> {
    /**
     * The named argument api must stay in step with ChallengesSearchResultUseCaseImpl's parameter
     * name.
     */
    override fun f(factory: oz.a_2, handle: lz.a_2): ChallengesSearchResultUseCaseImpl {
        return ChallengesSearchResultUseCaseImpl(
            api = factory.g<FeedApi>(FeedApi::class, null, null)
        )
    }
}
