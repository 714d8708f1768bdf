/*
 * Models a challenges load as one of four sealed states, so a when can cover each case.
 */
package state

import app.discover3.DiscoverChallenges

sealed class ChallengesState {
    data class Failure(val throwable: Throwable) : ChallengesState()
    object Loading : ChallengesState()
    object Empty : ChallengesState()
    data class Success(val challengesInfo: DiscoverChallenges) : ChallengesState()
}
