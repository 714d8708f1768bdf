/*
 * States for loading about-us content: idle, loading, failure with its throwable, or success with
 * AboutUsDetails.
 */
package app.result4

import app.dto.AboutUsDetails

sealed class AboutUsResult {
    object Loading : AboutUsResult()
    object Idle : AboutUsResult()
    data class Failure(val throwable: Throwable) : AboutUsResult()
    data class Success(val aboutUsDetails: AboutUsDetails) : AboutUsResult()
}
