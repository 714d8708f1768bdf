/*
 * Supplies Koin with a CategoryListUseCaseImpl from the b2 package, built on a VideoApi taken from
 * the calling scope.
 */
package app.di3

import app.api.VideoApi
import b2.CategoryListUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EncoderServiceFactory : (Scope, ParametersHolder) -> CategoryListUseCaseImpl {
    override fun invoke(factory: Scope, handle: ParametersHolder): CategoryListUseCaseImpl {
        // Each call yields a new instance.
        return CategoryListUseCaseImpl(
            factory.get(VideoApi::class, null, null)
        )
    }
}
