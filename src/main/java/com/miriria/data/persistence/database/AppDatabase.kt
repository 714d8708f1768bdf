/*
 * Abstract Room database whose only accessor, dao(), returns a DraftVideoDao.
 */
package com.miriria.data.persistence.database

import androidx.room.RoomDatabase
import la.DraftVideoDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun dao(): DraftVideoDao

    companion object {
    }
}
