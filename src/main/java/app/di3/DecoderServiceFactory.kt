/*
 * Creates a HashtagRepository whose HashtagApi dependency Koin looks up in the scope handed to
 * invoke.
 */
package app.di3

import app.api.HashtagApi
import hashtag.HashtagRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DecoderServiceFactory : (Scope, ParametersHolder) -> HashtagRepository {
    override fun invoke(factory: Scope, handle: ParametersHolder): HashtagRepository {
        // Lookup uses no qualifier, so the unnamed HashtagApi binding is used.
        return HashtagRepository(
            factory.get(HashtagApi::class, null, null),
        )
    }
}
