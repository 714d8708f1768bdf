package la

import draft.DraftVideo

/**
 * The drafts kept on the device (table DraftVideo of AppDatabase): the creator saves one, the
 * profile's drafts tab lists them, restores one into the post screen and removes it.
 */
interface DraftVideoDao {
    /** Saves a draft; one with the id of a kept draft replaces it, id 0 takes a new id. */
    suspend fun insert(draftVideo: DraftVideo)

    /** Every draft, the newest first. */
    suspend fun getAll(): List<DraftVideo>

    suspend fun delete(id: Int)

    suspend fun clear()
}
