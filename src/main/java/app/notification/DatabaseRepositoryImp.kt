/*
 * Exposes draft videos held by DraftVideoDao through DraftApi, handing each call straight to the
 * DAO: list every draft, delete one by its integer id, or clear them all.
 */
package app.notification

import kotlinx.coroutines.CoroutineDispatcher
import la.DraftVideoDao
import draft.DraftVideo
import app.api.DraftApi

class DatabaseRepositoryImp(
    private val draftVideoDao: DraftVideoDao,
    coroutineDispatcher: CoroutineDispatcher,
) : DraftApi {

    override suspend fun getDrafts(): List<DraftVideo> =
        draftVideoDao.getAll()

    /**
     * The draft is identified by its Int id, not by a DraftVideo object.
     */
    override suspend fun deleteDraft(draftVideoId: Int) {
        draftVideoDao.delete(draftVideoId)
        Result.success(Unit)
    }

    override suspend fun clearDrafts() {
        draftVideoDao.clear()
        Result.success(Unit)
    }
}
