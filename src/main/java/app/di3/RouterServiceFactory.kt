package app.di3

import app.api.DraftApi
import b2.DatabaseUseCaseImpl
import sx.p_2

object RouterServiceFactory : p_2<oz.a_2, lz.a_2, DatabaseUseCaseImpl> {
    /**
     * DatabaseUseCaseImpl receives a DraftApi, and no other factory here takes DraftApi.
     */
    override fun f(factory: oz.a_2, handle: lz.a_2): DatabaseUseCaseImpl {
        return DatabaseUseCaseImpl(
            factory.g(DraftApi::class, null, null)
        )
    }
}
