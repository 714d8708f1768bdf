/*
 * Copies lists from a successful meta-ids result into the validation view model, saving each
 * blocked list only when present, and publishes the following list to the shared tag LiveData.
 */
package app.validation.coroutine

import app.permission.AppState
import app.result5.MetaResult
import com.miriria.validation.UserValidationActivity

class MetaIdsViewStateHandler(
    private val metaIdsState: MetaResult,
    private val activity: UserValidationActivity
)  {
    suspend  fun handle() {
        // The caller must pass a Success result, because the cast fails for any other kind.
        val data = (metaIdsState as MetaResult.Success).metaIds
        data?.data?.blockedByUser?.let {
            activity.validationViewModel.saveBlockUserIdList(it)
        }
        data?.data?.blockedUser?.let {
            activity.validationViewModel.saveMetaIds(it)
        }

        var list: MutableList<String>? = null
        data?.data?.following?.let {
            list = it.toMutableList()
        }
        // Publish a copy of the following list, or null when there is none
        AppState.getTagListLiveData().value = list
    }
}
