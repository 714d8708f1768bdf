/*
 * Models loading about-us details as idle, loading, a failure holding its throwable, or success
 * carrying the details.
 */
package app.result4

import app.dto.AboutUsDetails

sealed class AboutUsDetailsResult{
    data class Failure(val throwable: Throwable): AboutUsDetailsResult()
    object Loading: AboutUsDetailsResult()
    object Idle: AboutUsDetailsResult()
    data class Success(val aboutUsDetails: AboutUsDetails) : AboutUsDetailsResult()
}
