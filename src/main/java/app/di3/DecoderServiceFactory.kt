package app.di3

import app.api.HashtagApi
import hashtag.HashtagRepository
import sx.p_2

object DecoderServiceFactory : p_2<oz.a_2, lz.a_2, HashtagRepository> {
    /**
     * The trailing comma after the single argument is valid Kotlin and changes nothing.
     */
    override fun f(factory: oz.a_2, handle: lz.a_2): HashtagRepository {
        return HashtagRepository(
            factory.g(HashtagApi::class, null, null),
        )
    }
}
