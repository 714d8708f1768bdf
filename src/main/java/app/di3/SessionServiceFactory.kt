/*
 * Builds a ReportRepository whose api argument is the ReportApi Koin resolves in the calling
 * scope.
 */
package app.di3

import app.api.ReportApi
import report.ReportRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionServiceFactory : (Scope, ParametersHolder) -> ReportRepository {
    override fun invoke(factory: Scope, handle: ParametersHolder): ReportRepository {
        // The null qualifier requests the default binding.
        return ReportRepository(
            api = factory.get(ReportApi::class, null, null)
        )
    }
}
