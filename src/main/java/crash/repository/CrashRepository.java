/*
 * Declares the crash storage operations: saving and listing pending crash data, checking for
 * duplicates, recording synced crashes, and deleting by entity, by age or in full.
 */
package crash.repository;

import entity.CrashDataEntity;
import entity.SyncedCrashEntity;

import java.util.List;

public interface CrashRepository {
    boolean deleteAllSyncedCrashes();

    List getCrashData2(int batchSize);

    boolean deleteExpiredSyncedCrashes2(long time);

    boolean isCrashDataSaved2(String crashStackTrace);

    int deleteCrashDataEntities(List crashDataEntities);

    boolean isCrashSynced2(String crashHash);

    boolean deleteAllCrashData();

    boolean storeSyncedCrashData2(SyncedCrashEntity syncedCrashEntity);

    boolean saveCrashData2(CrashDataEntity crashDataEntity);
}
