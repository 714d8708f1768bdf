/*
 * Ignores the Permission it receives and opens the fragment's camera, then its gallery, in that
 * order.
 */
package app.ui.challenges

import com.miriria.challenges.ui.ChallengesDetailFragment
import permission2.Permission

class DetailRefreshHandler(private val fragment: ChallengesDetailFragment) : (Permission) ->
Unit {
  override fun invoke(p1: Permission) {
      fragment.openCamera()
      fragment.openGallery()
  }
}
