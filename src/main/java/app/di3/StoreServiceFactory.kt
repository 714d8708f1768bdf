/*
 * Lets Koin create an UploadVideoOnSignedUrlUseCaseImpl from the b2 package, injecting the
 * UploadApi found in the scope.
 */
package app.di3

import app.api.UploadApi
import b2.UploadVideoOnSignedUrlUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StoreServiceFactory : (Scope, ParametersHolder) -> UploadVideoOnSignedUrlUseCaseImpl {
    override fun invoke(scope: Scope, holder: ParametersHolder): UploadVideoOnSignedUrlUseCaseImpl {
        // The lookup is unqualified, and each call yields a fresh instance.
        return UploadVideoOnSignedUrlUseCaseImpl(
            scope.get(UploadApi::class, null, null)
        )
    }
}
