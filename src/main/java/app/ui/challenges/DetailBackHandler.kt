/*
 * Function object that ignores the Permission it is given and shows the fragment's settings
 * dialog.
 */
package app.ui.challenges

import app.common.util.showSettingsDialogOnFragment
import com.miriria.challenges.ui.ChallengesDetailFragment
import permission2.Permission

class DetailBackHandler(private val fragment: ChallengesDetailFragment) : (Permission) ->
Unit {
  override fun invoke(p1: Permission) {
      fragment.showSettingsDialogOnFragment()
  }
}
