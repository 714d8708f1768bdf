/*
 * Represents a request as Loading, Idle, Failure with a Throwable, or Success carrying
 * AboutUsDetails.
 */
package app.result4

import app.dto.AboutUsDetails

sealed class AboutUsState {
    object Loading : AboutUsState()
    object Idle : AboutUsState()
    data class Failure(val throwable: Throwable) : AboutUsState()
    data class Success(val aboutUsDetails: AboutUsDetails) : AboutUsState()
}
