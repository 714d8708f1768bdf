/*
 * Navigator that opens a player's detail page in a given container under the tag
 * squad_detail_page, added to the back stack.
 */
package di.injector

import androidx.fragment.app.FragmentManager
import navigation.FragmentNavigator
import zenretro.ZenreTroFragment

class SquadPageNavigator(
    fragmentManager: FragmentManager
) : FragmentNavigator(fragmentManager) {

  fun showPlayerDetail(
      animate: Boolean,
      containerId: Int,
      playerId: String,
      isMenSquad: Boolean
  ) {
    // When a detail page already exists, the stack is popped back to it first, so opening players
    // one after another does not stack up detail pages.
    if(findFragmentByTag("squad_detail_page")!=null){
      popBackStackTo("squad_detail_page")
    }

    replaceFragment(
        ZenreTroFragment.newInstance(playerId,isMenSquad)!!,
        animate,
        "squad_detail_page",
        true,
        containerId
    )
  }


}
