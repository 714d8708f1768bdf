/*
 * Callback for a chosen squad; onMappedSquadSelected has an empty default body, so a lambda only
 * has to implement onSquadSelected.
 */
package di.injector

import com.telvora.repository.models.mapped.Squad
import com.telvora.repository.models.mapped.SquadMappedModel

fun interface SquadListener {

  fun onMappedSquadSelected(squad: SquadMappedModel) {

  }

  fun onSquadSelected(squad: Squad)

}
