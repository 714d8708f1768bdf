package app.di3

import app.api.SoundApi
import media.SoundRepository
import sx.p_2

object HistoryServiceFactory : p_2<oz.a_2, lz.a_2, SoundRepository> {
    /**
     * The named argument api ties this call to SoundRepository's constructor parameter name.
     */
    override fun f(factory: oz.a_2, handle: lz.a_2): SoundRepository {
        return SoundRepository(
            api = factory.g(SoundApi::class, null, null)
        )
    }
}
