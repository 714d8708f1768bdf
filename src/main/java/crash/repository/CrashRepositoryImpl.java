/*
 * Keeps crash reports in a CRASH_DATA table and records of already-synced crashes in a
 * SYNCED_CRASHES table, using the database adapter taken from DataSources. Writes build their
 * column values with CrashEntityMapper. Reads of CRASH_DATA go through the same mapper and are
 * then copied into CrashInfo objects. Each method logs on entry, catches any Throwable, logs it,
 * and falls back to false, an empty list, or the count deleted so far. Failures inside the try
 * blocks therefore reach callers only as these fallback values. The three query methods close
 * their cursors in finally blocks on every path.
 */
package crash.repository;

import database.DatabaseSchema;

import contract.CrashDataColumns;
import contract.SyncedCrashColumns;

import logging.Logger;

import model.SdkInstance;

import android.content.Context;
import android.database.Cursor;

import crash.CrashInfo;

import entity.CrashDataEntity;
import entity.SyncedCrashEntity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import storage.DataSources;
import storage.QueryParams;
import storage.WhereClause;

public final class CrashRepositoryImpl implements CrashRepository {
    private final DataSources dataAccessor;
    private final SdkInstance sdkInstance;
    /**
     * Prefix for each log message written by this class.
     */
    private final String tag;
    private final CrashEntityMapper mapper;
    /**
     * Fetched once in the constructor and used by every method except deleteExpiredSyncedCrashes2,
     * which asks dataAccessor for the adapter again.
     */
    private final DatabaseSchema database;

    public CrashRepositoryImpl(Context context, DataSources dataAccessor, SdkInstance sdkInstance) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dataAccessor, "dataAccessor");
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        this.dataAccessor = dataAccessor;
        this.sdkInstance = sdkInstance;
        this.tag = "Core_CrashTrackerLocalRepositoryImpl";
        this.mapper = new CrashEntityMapper(context, sdkInstance);
        this.database = this.dataAccessor.getDbAdapter();
    }

    @Override
    public boolean deleteAllSyncedCrashes() {
        try {
            Logger.log(this.sdkInstance.logConfig, 0, null, null, () -> {
                return tag + " deleteAllSyncedCrashes(): ";
            }, 7, null);
            // deleteAll returning -1 counts as failure. Any other result gives true, including
            // zero rows removed from an empty table.
            if (this.database.deleteAll("SYNCED_CRASHES") != -1) {
                return true;
            }
            return false;
        }
        catch (Throwable e) {
            Logger.log(this.sdkInstance.logConfig, 1, e, null, () -> {
                return tag + " deleteAllSyncedCrashes(): ";
            }, 4, null);
            return false;
        }
    }

    @Override
    public List getCrashData2(int maxBatchSize) {
        Cursor cursor = null;
        try {
            Logger.log(this.sdkInstance.logConfig, 0, null, null, () -> {
                return tag + " getCrashData(): ";
            }, 7, null);
            // Rows come back oldest first because they are sorted by crash_time ascending.
            // maxBatchSize is passed to QueryParams together with the CrashDataColumns projection.
            cursor = database.query("CRASH_DATA", new QueryParams(CrashDataColumns.getProjection(), null, null, null, "crash_time ASC", maxBatchSize, 12, null));
            // A null cursor and a cursor with no first row both mean there is no crash data. The
            // finally block still closes a non-null cursor after this early return.
            if (cursor == null || !cursor.moveToFirst()) {
                Logger.log(this.sdkInstance.logConfig, 0, null, null, () -> {
                    return tag + " getCrashData(): Empty Cursor";
                }, 7, null);
                return CollectionsKt.emptyList();
            }
            // moveToFirst above has already placed the cursor on the first row, so the do-while
            // maps that row before moveToNext is first called.
            List crashDataList = CollectionsKt.createListBuilder();
            do {
                crashDataList.add(this.mapper.readCrashData(cursor));
            } while (cursor.moveToNext());
            Iterable crashDataEntities = CollectionsKt.build(crashDataList);
            // The entities are copied field by field into CrashInfo in cursor order. The list is
            // presized to the entity count; 10 is only the fallback when a size is unknown.
            List crashInfoList = new ArrayList(CollectionsKt.collectionSizeOrDefault(crashDataEntities, 10));
            for (Iterator iterator = crashDataEntities.iterator(); iterator.hasNext(); ) {
                CrashDataEntity crashDataEntity = (CrashDataEntity) iterator.next();
                crashInfoList.add(new CrashInfo(crashDataEntity.getId(), crashDataEntity.getTrace(), crashDataEntity.getCrashTime(), crashDataEntity.getCrashId()));
            }
            return crashInfoList;
        }
        catch (Throwable t) {
            // Any failure while querying or mapping throws away the partial results and returns an
            // empty list.
            Logger.log(this.sdkInstance.logConfig, 1, t, null, () -> {
                return tag + " getDataPoints(): ";
            }, 4, null);
            return CollectionsKt.emptyList();
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public boolean deleteExpiredSyncedCrashes2(long expiryTime) {
        // Deletes rows whose synced_time is at most expiryTime minus the retention period. For
        // example, with an expiryTime of 10,000 and a period of 3,000 the bound is 7,000: a row
        // synced at 7,000 is deleted and one synced at 7,001 is kept. A delete that removes no
        // rows still returns true.
        try {
            Logger.log(this.sdkInstance.logConfig, 0, null, null, () -> {
                return tag + " deleteExpiredSyncedCrashes(): ";
            }, 7, null);
            // Removes synced crashes older than the configured retention period.
            if (dataAccessor.getDbAdapter().delete("SYNCED_CRASHES", new WhereClause("synced_time <= ? ", new String[]{ String.valueOf(expiryTime - this.sdkInstance.getConfig().getRetention().getPeriod()) })) != -1) {
                return true;
            }
            return false;
        }
        catch (Throwable e) {
            Logger.log(this.sdkInstance.logConfig, 1, e, null, () -> {
                return tag + " deleteExpiredSyncedCrashes(): ";
            }, 4, null);
            return false;
        }
    }

    @Override
    public boolean isCrashDataSaved2(String crashStackTrace) {
        Intrinsics.checkNotNullParameter(crashStackTrace, "crashStackTrace");
        Cursor cursor = null;
        try {
            Logger.log(this.sdkInstance.logConfig, 0, null, null, () -> {
                return tag + " isCrashDataSaved() : ";
            }, 7, null);
            // The whole stack trace text must match the trace column exactly. One or more matching
            // rows give true, and a null cursor gives false.
            cursor = database.query("CRASH_DATA", new QueryParams(CrashDataColumns.getProjection(), new WhereClause("trace = ?", new String[]{crashStackTrace}), null, null, null, 0, 60, null));
            if (cursor != null && cursor.getCount() != 0) {
                return true;
            }
            return false;
        }
        catch (Throwable e) {
            Logger.log(this.sdkInstance.logConfig, 1, e, null, () -> {
                return tag + " isCrashDataSaved(): ";
            }, 4, null);
            return false;
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Deletes one row per entity by _id and adds up the rows reported; a -1 result is left out of
     * the sum. An empty list gives 0. If a delete throws, the loop stops and the count so far is
     * returned, so a partial delete shows up as a smaller count rather than as an error.
     */
    @Override
    public int deleteCrashDataEntities(List crashDataEntities) {
        Intrinsics.checkNotNullParameter(crashDataEntities, "crashDataEntities");
        int resultCount = 0;
        try {
            Logger.log(this.sdkInstance.logConfig, 0, null, null, () -> {
                return tag + " deleteCrashData(): ";
            }, 7, null);
            Iterator iterator = crashDataEntities.iterator();
            while (iterator.hasNext()) {
                // The raw List gives no compile-time type check. An element that is not a
                // CrashDataEntity raises ClassCastException here, and the catch turns that into an
                // early return.
                CrashDataEntity crashDataEntity = (CrashDataEntity)iterator.next();
                int count = database.delete("CRASH_DATA", new WhereClause("_id = ?", new String[]{ String.valueOf(crashDataEntity.getId()) }));
                if (count != -1) {
                    resultCount += count;
                }
            }
        }
        catch (Throwable t) {
            Logger.log(this.sdkInstance.logConfig, 1, t, null, () -> {
                return tag + " deleteCrashData(): ";
            }, 4, null);
        }
        return resultCount;
    }

    @Override
    public boolean isCrashSynced2(String crashHash) {
        Intrinsics.checkNotNullParameter(crashHash, "crashHash");
        Cursor cursor = null;
        try {
            Logger.log(this.sdkInstance.logConfig, 0, null, null, () -> {
                return tag + " isCrashSynced() : ";
            }, 7, null);
            // crashHash is compared with the trace column of SYNCED_CRASHES. A match is found only
            // if that same value was stored as the trace through storeSyncedCrashData2.
            cursor = database.query("SYNCED_CRASHES", new QueryParams(SyncedCrashColumns.getProjection(), new WhereClause("trace = ?", new String[]{crashHash.toString()}), null, null, null, 0, 60, null));
            if (cursor != null && cursor.getCount() != 0) {
                return true;
            }
            return false;
        }
        catch (Throwable e) {
            Logger.log(this.sdkInstance.logConfig, 1, e, null, () -> {
                return tag + " isCrashSynced(): ";
            }, 4, null);
            return false;
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public boolean deleteAllCrashData() {
        try {
            Logger.log(this.sdkInstance.logConfig, 0, null, null, () -> {
                return this.tag + " deleteAllCrashData(): ";
            }, 7, null);
            // As with the synced table, only -1 counts as failure; removing zero rows still
            // returns true.
            if (database.deleteAll("CRASH_DATA") != -1) {
                return true;
            }
            return false;
        }
        catch (Throwable t) {
            Logger.log(this.sdkInstance.logConfig, 1, t, null, () -> {
                return this.tag + " deleteAllCrashData(): ";
            }, 4, null);
            return false;
        }
    }

    @Override
    public boolean storeSyncedCrashData2(SyncedCrashEntity syncedCrashEntity) {
        Intrinsics.checkNotNullParameter(syncedCrashEntity, "syncedCrashEntity");
        try {
            Logger.log(this.sdkInstance.logConfig, 0, null, null, () -> {
                return this.tag + " storeSyncedCrashData(): ";
            }, 7, null);
            // An insert result of -1L means failure. syncedCrashToValues leaves out _id when the
            // entity's id is -1.
            if (database.insert("SYNCED_CRASHES", mapper.syncedCrashToValues(syncedCrashEntity)) != -1L) {
                return true;
            }
            return false;
        }
        catch (Throwable exception) {
            Logger.log(this.sdkInstance.logConfig, 1, exception, null, () -> {
                return tag + " storeSyncedCrashData(): ";
            }, 4, null);
            return false;
        }
    }

    @Override
    public boolean saveCrashData2(CrashDataEntity crashDataEntity) {
        Intrinsics.checkNotNullParameter(crashDataEntity, "crashDataEntity");
        try {
            Logger.log(this.sdkInstance.logConfig, 0, null, null, () -> {
                return tag + " saveCrashData(): ";
            }, 7, null);
            // Same success rule as storeSyncedCrashData2. crashToValues leaves out _id for an id
            // of -1 and stores the trace plain, so isCrashDataSaved2 can match it later.
            if (database.insert("CRASH_DATA", mapper.crashToValues(crashDataEntity)) != -1L) {
                return true;
            }
            return false;
        }
        catch (Throwable e) {
            Logger.log(this.sdkInstance.logConfig, 1, e, null, () -> {
                return tag + " saveCrashData(): ";
            }, 4, null);
            return false;
        }
    }
}
