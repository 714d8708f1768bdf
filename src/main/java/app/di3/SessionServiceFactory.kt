package app.di3

import app.api.ReportApi
import report.ReportRepository
import sx.p_2

object SessionServiceFactory : p_2<oz.a_2, lz.a_2, ReportRepository> {
    /**
     * ReportRepository receives its ReportApi by the parameter name api, so a rename must match
     * here.
     */
    override fun f(factory: oz.a_2, handle: lz.a_2): ReportRepository {
        return ReportRepository(
            api = factory.g(ReportApi::class, null, null)
        )
    }
}
