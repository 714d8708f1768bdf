/*
 * Represents fetching about-us details as one of four fixed states, so a when expression can cover
 * every case.
 */
package app.state

import app.dto.AboutUsDetails

sealed class AboutUsState {
    object Loading : AboutUsState()
    object Empty : AboutUsState()
    data class Success(val aboutUsDetails: AboutUsDetails) : AboutUsState()
    data class Failure(val throwable: Throwable) : AboutUsState()
}
