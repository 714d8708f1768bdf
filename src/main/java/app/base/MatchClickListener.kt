/*
 * Callback invoked with the match that was clicked in a list.
 */
package app.base

import com.telvora.repository.models.mapped.Matches

interface MatchClickListener {
    fun onMatchClick( match : Matches )
}
