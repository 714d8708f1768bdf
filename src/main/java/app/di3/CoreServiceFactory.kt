package app.di3

import app.api.CurationApi
import curation.CuratedFeedRepository
import sx.p_2

object CoreServiceFactory : p_2<oz.a_2, lz.a_2, CuratedFeedRepository> {
    /**
     * Each call constructs a new CuratedFeedRepository around the CurationApi taken from factory.
     */
    override fun f(factory: oz.a_2, handle: lz.a_2): CuratedFeedRepository {
        return CuratedFeedRepository(
            factory.g(CurationApi::class, null, null),
        )
    }
}
