package app.di3

import app.api.CurationApi
import curation.SendThumbnailClickEvent
import sx.p_2

object SearchServiceFactory : p_2<oz.a_2, lz.a_2, SendThumbnailClickEvent> {
    /**
     * SendThumbnailClickEvent takes the same CurationApi type as CoreServiceFactory's
     * CuratedFeedRepository.
     */
    override fun f(factory: oz.a_2, handle: lz.a_2): SendThumbnailClickEvent {
        return SendThumbnailClickEvent(
            factory.g(CurationApi::class, null, null)
        )
    }
}
