/*
 * Converts between database rows and entity objects. The *ToValues methods build ContentValues
 * keyed by column name for writes, and the read* methods rebuild entities from a Cursor by fixed
 * column index. The Context and SdkInstance held from construction go to every CryptoUtils encrypt
 * or decrypt call. Batch data, attribute values, data point details, inbox messages and key-value
 * values are encrypted on the way in and decrypted on the way out. Crash traces and crash ids are
 * written and read as plain strings. Each read method reads the row the cursor is already on and
 * never moves the cursor.
 */
package crash.repository;

import model.DeviceAttribute;
import model.SdkInstance;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import entity.Attribute;
import entity.BatchEntity;
import entity.CrashDataEntity;
import entity.DataPoint;
import entity.InboxEntity;
import entity.KeyValueEntity;
import entity.SyncedCrashEntity;

import kotlin.jvm.internal.Intrinsics;

import migration.CryptoUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashEntityMapper {
    /**
     * Together with sdkInstance, fixed at construction and passed to each CryptoUtils call so that
     * every value is encrypted and decrypted with the same instance.
     */
    private final Context context;
    private final SdkInstance sdkInstance;

    /**
     * A null context or sdkInstance is rejected at once by the Kotlin parameter checks, before any
     * field is set.
     */
    public CrashEntityMapper(Context context, SdkInstance sdkInstance) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        this.context = context;
        this.sdkInstance = sdkInstance;
    }

    /**
     * Reads the id from column 0, the encrypted batch JSON from column 1, the retry count from
     * column 2 and the retry reason from column 3. The decrypted text is parsed into a JSONObject,
     * so a decrypted value that is not a JSON object reaches the caller as a JSONException.
     */
    public final BatchEntity readBatchEntity(Cursor cursor) throws JSONException {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        long id = cursor.getLong(0);
        String data = cursor.getString(1);
        // A NULL batch_data column fails this check here and never reaches decrypt.
        Intrinsics.checkNotNullExpressionValue(data, "getString(...)");
        JSONObject batchData = new JSONObject(CryptoUtils.decrypt(this.context, this.sdkInstance, data));
        int retryCount = cursor.getInt(2);
        String retryReason = cursor.getString(3);
        // A NULL retry reason becomes the empty JSON array text, so the returned entity never
        // carries a null reason.
        if (retryReason == null) {
            retryReason = "[]";
        }
        return new BatchEntity(id, batchData, retryCount, retryReason);
    }

    /**
     * Reads name, value, last tracked time and datatype from columns 1 to 4 and ignores column 0.
     * Only the value is decrypted; name and datatype are returned as stored.
     */
    public final Attribute readAttribute(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        String name = cursor.getString(1);
        Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
        String value = cursor.getString(2);
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        String decryptedValue = CryptoUtils.decrypt(this.context, this.sdkInstance, value);
        long lastTrackedTime = cursor.getLong(3);
        String datatype = cursor.getString(4);
        Intrinsics.checkNotNullExpressionValue(datatype, "getString(...)");
        return new Attribute(name, decryptedValue, lastTrackedTime, datatype);
    }

    /**
     * No _id is written, only the four attribute columns. Only value is encrypted, which matches
     * readAttribute decrypting only column 2.
     */
    public final ContentValues attributeToValues(Attribute attribute) {
        Intrinsics.checkNotNullParameter(attribute, "attribute");
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", attribute.getName());
        contentValues.put("value", CryptoUtils.encrypt(this.context, this.sdkInstance, attribute.getValue()));
        contentValues.put("last_tracked_time", Long.valueOf(attribute.getLastTrackedTime()));
        contentValues.put("datatype", attribute.getDatatype());
        return contentValues;
    }

    public final ContentValues batchToValues(BatchEntity batchEntity) {
        Intrinsics.checkNotNullParameter(batchEntity, "batchEntity");
        ContentValues contentValues = new ContentValues();
        // An id of -1 marks an entity that has no stored row, and in that case _id is left out of
        // the values instead of being written as -1. The same check appears in each *ToValues
        // method that has an id.
        if (batchEntity.getId() != -1) {
            contentValues.put("_id", Long.valueOf(batchEntity.getId()));
        }
        Context context = this.context;
        SdkInstance sdkInstance = this.sdkInstance;
        // The JSON object is turned into text before it is encrypted; readBatchEntity reverses
        // this by decrypting and then parsing.
        String batchData = batchEntity.getData().toString();
        Intrinsics.checkNotNullExpressionValue(batchData, "toString(...)");
        contentValues.put("batch_data", CryptoUtils.encrypt(context, sdkInstance, batchData));
        contentValues.put("retry_count", Integer.valueOf(batchEntity.getRetryCount()));
        // retry_reason is stored without encryption, and readBatchEntity turns a NULL back into
        // the empty array text.
        contentValues.put("retry_reason", batchEntity.getRetryReason());
        return contentValues;
    }

    public final ContentValues crashToValues(CrashDataEntity crashDataEntity) {
        Intrinsics.checkNotNullParameter(crashDataEntity, "crashDataEntity");
        ContentValues contentValues = new ContentValues();
        // Crash ids are ints here, unlike the long ids used for batches, data points, inbox
        // entries and key-value entities.
        if (crashDataEntity.getId() != -1) {
            contentValues.put("_id", Integer.valueOf(crashDataEntity.getId()));
        }
        // Trace and crash_id are stored unencrypted, which is what lets CrashRepositoryImpl find
        // rows with a plain "trace = ?" comparison.
        contentValues.put("trace", crashDataEntity.getTrace());
        contentValues.put("crash_time", Long.valueOf(crashDataEntity.getCrashTime()));
        contentValues.put("crash_id", crashDataEntity.getCrashId());
        return contentValues;
    }

    /**
     * gtime is written as a plain long and only details is encrypted; readDataPoint decrypts
     * column 2 to reverse this.
     */
    public final ContentValues dataPointToValues(DataPoint dataPoint) {
        Intrinsics.checkNotNullParameter(dataPoint, "dataPoint");
        ContentValues contentValues = new ContentValues();
        if (dataPoint.getId() != -1) {
            contentValues.put("_id", Long.valueOf(dataPoint.getId()));
        }
        contentValues.put("gtime", Long.valueOf(dataPoint.getGtime()));
        contentValues.put("details", CryptoUtils.encrypt(this.context, this.sdkInstance, dataPoint.getDetails()));
        return contentValues;
    }

    /**
     * There is no id handling here: only the name and the encrypted value are written.
     */
    public final ContentValues deviceAttributeToValues(DeviceAttribute deviceAttribute) {
        Intrinsics.checkNotNullParameter(deviceAttribute, "deviceAttribute");
        ContentValues contentValues = new ContentValues();
        contentValues.put("attribute_name", deviceAttribute.getName());
        contentValues.put("attribute_value", CryptoUtils.encrypt(this.context, this.sdkInstance, deviceAttribute.getValue()));
        return contentValues;
    }

    public final ContentValues inboxToValues(InboxEntity inboxEntity) {
        Intrinsics.checkNotNullParameter(inboxEntity, "inboxEntity");
        ContentValues contentValues = new ContentValues();
        if (inboxEntity.getId() != -1) {
            contentValues.put("_id", Long.valueOf(inboxEntity.getId()));
        }
        // Only msg is encrypted. gtime, msgclicked, msgttl, msg_tag and campaign_id are written as
        // they are.
        contentValues.put("msg", CryptoUtils.encrypt(this.context, this.sdkInstance, inboxEntity.getMsg()));
        contentValues.put("gtime", Long.valueOf(inboxEntity.getGtime()));
        contentValues.put("msgclicked", Integer.valueOf(inboxEntity.getMsgClicked()));
        contentValues.put("msgttl", Long.valueOf(inboxEntity.getMsgTtl()));
        contentValues.put("msg_tag", inboxEntity.getMsgTag());
        contentValues.put("campaign_id", inboxEntity.getCampaignId());
        return contentValues;
    }

    /**
     * The key and timestamp stay plain and only the value is encrypted, which mirrors
     * readKeyValue.
     */
    public final ContentValues keyValueToValues(KeyValueEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        ContentValues contentValues = new ContentValues();
        if (entity.getId() != -1) {
            contentValues.put("_id", Long.valueOf(entity.getId()));
        }
        contentValues.put("key", entity.getKey());
        contentValues.put("value", CryptoUtils.encrypt(this.context, this.sdkInstance, entity.getValue()));
        contentValues.put("timestamp", Long.valueOf(entity.getTimestamp()));
        return contentValues;
    }

    public final ContentValues syncedCrashToValues(SyncedCrashEntity syncedCrashEntity) {
        Intrinsics.checkNotNullParameter(syncedCrashEntity, "syncedCrashEntity");
        ContentValues contentValues = new ContentValues();
        if (syncedCrashEntity.getId() != -1) {
            contentValues.put("_id", Integer.valueOf(syncedCrashEntity.getId()));
        }
        // The trace is written plain, and isCrashSynced2 in CrashRepositoryImpl looks rows up by
        // this same column.
        contentValues.put("trace", syncedCrashEntity.getTrace());
        contentValues.put("synced_time", Long.valueOf(syncedCrashEntity.getSyncedTime()));
        return contentValues;
    }

    /**
     * Expects id, trace, crash time and crash id in columns 0 to 3. The CRASH_DATA projection used
     * by getCrashData2 must supply columns in that order.
     */
    public final CrashDataEntity readCrashData(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        int id = cursor.getInt(0);
        String trace = cursor.getString(1);
        Intrinsics.checkNotNullExpressionValue(trace, "getString(...)");
        long crashTime = cursor.getLong(2);
        String crashId = cursor.getString(3);
        Intrinsics.checkNotNullExpressionValue(crashId, "getString(...)");
        return new CrashDataEntity(id, trace, crashTime, crashId);
    }

    /**
     * Reads the id from column 0, gtime from column 1 and the encrypted details from column 2; the
     * details are decrypted before the DataPoint is built.
     */
    public final DataPoint readDataPoint(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        long id = cursor.getLong(0);
        long gtime = cursor.getLong(1);
        String details = cursor.getString(2);
        Intrinsics.checkNotNullExpressionValue(details, "getString(...)");
        return new DataPoint(id, gtime, CryptoUtils.decrypt(this.context, this.sdkInstance, details));
    }

    /**
     * Skips column 0 and reads the attribute name and the encrypted value from columns 1 and 2.
     */
    public final DeviceAttribute readDeviceAttribute(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        String name = cursor.getString(1);
        Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
        String value = cursor.getString(2);
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        return new DeviceAttribute(name, CryptoUtils.decrypt(this.context, this.sdkInstance, value));
    }

    /**
     * Reads the id, key and encrypted value from columns 0 to 2, then takes the timestamp directly
     * from column 3 without a local variable.
     */
    public final KeyValueEntity readKeyValue(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        long id = cursor.getLong(0);
        String key = cursor.getString(1);
        Intrinsics.checkNotNullExpressionValue(key, "getString(...)");
        String value = cursor.getString(2);
        Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
        String decryptedValue = CryptoUtils.decrypt(this.context, this.sdkInstance, value);
        return new KeyValueEntity(id, key, decryptedValue, cursor.getLong(3));
    }

    /**
     * Reads the id, trace and synced time from columns 0 to 2. Nothing is decrypted, which matches
     * syncedCrashToValues.
     */
    public final SyncedCrashEntity readSyncedCrash(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        int id = cursor.getInt(0);
        String trace = cursor.getString(1);
        Intrinsics.checkNotNullExpressionValue(trace, "getString(...)");
        return new SyncedCrashEntity(id, trace, cursor.getLong(2));
    }
}
