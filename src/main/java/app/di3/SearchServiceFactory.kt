/*
 * Creates a SendThumbnailClickEvent for Koin, passing it the CurationApi resolved from the
 * supplied scope.
 */
package app.di3

import app.api.CurationApi
import curation.SendThumbnailClickEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchServiceFactory : (Scope, ParametersHolder) -> SendThumbnailClickEvent {
    override fun invoke(factory: Scope, handle: ParametersHolder): SendThumbnailClickEvent {
        // A new object is produced per invocation.
        return SendThumbnailClickEvent(
            factory.get(CurationApi::class, null, null)
        )
    }
}
