package la

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import draft.DraftVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * What Room's compiler would make of DraftVideoDao (no annotation processor runs in this build):
 * the queries on the DraftVideo table that AppDatabase_Impl creates, run off the main thread on
 * the database's helper, with values always bound as parameters.
 */
class DraftVideoDaoImpl(private val db: RoomDatabase) : DraftVideoDao {

    override suspend fun insert(draftVideo: DraftVideo) = withContext(Dispatchers.IO) {
        val values = ContentValues().apply {
            // id 0 is "not saved yet": AUTOINCREMENT then gives the row its id
            if (draftVideo.id != 0) put("id", draftVideo.id)
            put("contentUrl", draftVideo.contentUrl)
            put("title", draftVideo.title)
            put("description", draftVideo.description)
            put("hashTag", draftVideo.hashTag)
            put("categoryId", draftVideo.categoryId)
            put("taggedUser", draftVideo.taggedUser)
            put("hashtagArray", draftVideo.hashtagArray)
            put("videoSource", draftVideo.videoSource)
            put("categoryName", draftVideo.categoryName)
        }
        db.runInTransaction {
            db.openHelper.writableDatabase.insert("DraftVideo", SQLiteDatabase.CONFLICT_REPLACE, values)
        }
        Unit
    }

    override suspend fun getAll(): List<DraftVideo> = withContext(Dispatchers.IO) {
        val out = ArrayList<DraftVideo>()
        db.query("SELECT * FROM DraftVideo ORDER BY id DESC", null).use { c ->
            while (c.moveToNext()) {
                fun text(name: String): String? = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getString(it) }
                out.add(
                    DraftVideo(
                        c.getInt(c.getColumnIndexOrThrow("id")),
                        text("contentUrl") ?: "",
                        text("title") ?: "",
                        text("description") ?: "",
                        text("hashTag") ?: "",
                        text("categoryId") ?: "",
                        text("taggedUser"),
                        text("hashtagArray"),
                        text("videoSource"),
                        text("categoryName") ?: ""
                    )
                )
            }
        }
        out
    }

    override suspend fun delete(id: Int) = withContext(Dispatchers.IO) {
        db.openHelper.writableDatabase.execSQL("DELETE FROM DraftVideo WHERE id = ?", arrayOf<Any>(id))
    }

    override suspend fun clear() = withContext(Dispatchers.IO) {
        db.openHelper.writableDatabase.execSQL("DELETE FROM DraftVideo")
    }

    companion object {
        /** The type converters the DAO needs (none). */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
