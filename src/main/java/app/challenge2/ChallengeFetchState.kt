/*
 * Models fetching a challenge detail list as idle, loading, failed with its throwable, or
 * succeeded with the list.
 */
package app.challenge2

import app.challenge3.ChallengeDetailList

sealed class ChallengeFetchState{
    object Loading:ChallengeFetchState()
    object Idle:ChallengeFetchState()
    data class Failure(val throwable: Throwable) : ChallengeFetchState()
    data class Success(val challengeDetailList: ChallengeDetailList) : ChallengeFetchState()
}
