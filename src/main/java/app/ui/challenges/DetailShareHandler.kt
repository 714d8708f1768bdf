/*
 * Ignores the Permission passed in and requests ReadExternalStorage from the fragment, whatever
 * permission triggered it.
 */
package app.ui.challenges

import com.miriria.challenges.ui.ChallengesDetailFragment
import permission.requestPermission
import permission2.Permission

class DetailShareHandler(private val fragment: ChallengesDetailFragment) : (Permission) ->
Unit {
  override fun invoke(p1: Permission) {
      fragment.requestPermission(Permission.ReadExternalStorage)
  }
}
