/*
 * States for loading drafts; there is no failure case, and success carries a list of DraftVideo
 * that may be empty.
 */
package uistate

import draft.DraftVideo

sealed class DraftVideoState {

    object Loading: DraftVideoState()

    object Idle: DraftVideoState()

    data class Success(val draftVideo: List<DraftVideo>) :
        DraftVideoState()

}
