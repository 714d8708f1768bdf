package app.di3

import app.api.ChallengeApi
import challenge.ChallengeRepository
import sx.p_2

object ValidatorServiceFactory : p_2<oz.a_2, lz.a_2, ChallengeRepository> {
    /**
     * ChallengeRepository receives ChallengeApi by the name api, so renaming that parameter breaks
     * compilation.
     */
    override fun f(factory: oz.a_2, handle: lz.a_2): ChallengeRepository {
        return ChallengeRepository(
            api = factory.g(ChallengeApi::class, null, null)
        )
    }
}
