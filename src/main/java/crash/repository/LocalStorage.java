/*
 * Extends CrashRepository into a single contract for the rest of the local state. This covers
 * device and user attributes, batches and data points waiting to be sent, inbox entries, sync
 * timestamps, tokens, opt-out and feature flags, configuration and encryption keys. Only method
 * signatures are declared here, so all rules about storage, ordering and failure belong to the
 * implementing class. Several return and parameter types are raw List, Map and Set, so the
 * compiler does not check element types and callers must cast what they read.
 */
package crash.repository;

import model.DeviceAttribute;
import model.SyncPolicy;
import model.AccountMeta;
import model.DeviceInfo;
import model.SdkInstance;
import model.RemoteConfig;
import model.DeviceSettings;

import app.session.UserSession;

import app.environment.Environment2;

import com.moengage.core.exceptions.InvalidEncryptionKeyException;

import entity.Attribute;
import entity.BatchEntity;
import entity.DataPoint;
import entity.InboxEntity;

import listener.Listener;

import security.EncryptionKeys;

import helper.StorageHelper;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public interface LocalStorage extends CrashRepository {
    StorageHelper getStorage();

    DeviceAttribute findDeviceAttribute(String attributeName);

    String getAppId();

    void setAppId(String appId);

    void clearAllData();

    void setLastSyncTime(long time);

    /**
     * deleteBatch and updateBatch return an int while insertBatch returns a long; the meaning of
     * each number depends on the implementation.
     */
    int deleteBatch(BatchEntity batchEntity);

    long getLastSentTime();

    void setLastConfigSync(long time);

    String getInstanceId();

    void setOptedOut(boolean optedOut);

    long insertDataPoint(DataPoint dataPoint);

    long insertInboxEntity(InboxEntity inboxEntity);

    boolean isTrackingEnabled();

    void setLastBatchTime(long time);

    long getLastFlushTime();

    void storeAttribute(Attribute attribute);

    long getDataSize();

    DeviceInfo getRemoteInfo();

    void setRetryCount(int count);

    /**
     * Declares JSONException, which callers must catch or pass on.
     */
    SyncPolicy getSyncConfig() throws JSONException;

    Map getAllAttributes();

    long insertBatch(BatchEntity batchEntity);

    void setLastInboxSync(long time);

    void clearCache();

    void setDeviceSettings(DeviceSettings deviceSettings);

    UserSession getCrashManager();

    void setRemoteConfig(RemoteConfig remoteConfig);

    void setDeviceToken(String token);

    /**
     * Takes the SdkInstance as an argument instead of relying on one held by the implementation,
     * and declares JSONException.
     */
    JSONObject buildSyncPayload(SdkInstance sdkInstance) throws JSONException;

    /**
     * Declares both InvalidEncryptionKeyException and JSONException in its signature, so callers
     * must handle both.
     */
    EncryptionKeys getEncryptionKeys() throws InvalidEncryptionKeyException, JSONException;

    int getVersionCode();

    void storeKeyValue(String key, String value);

    long deleteDataPoints(List dataPoints);

    void resetSessionState();

    JSONObject buildAuthRequest(AccountMeta accountMeta, DeviceInfo deviceInfo, SdkInstance sdkInstance) throws JSONException;

    boolean isFirstLaunch();

    void setNotificationsEnabled(boolean enabled);

    AccountMeta getAccountMeta();

    void setUserId(String userId);

    String getGaid();

    String getDeviceId();

    /**
     * Takes a batch size like getDataPoints and getCrashData2; the raw List leaves the element
     * type to the implementation.
     */
    List getPendingBatches(int batchSize);

    boolean isSdkEnabled();

    void clearExpiredData();

    void setNetworkCallback(Environment2 environment);

    void flushQueue();

    Set getCampaignIds();

    Attribute findAttribute(String attributeName);

    RemoteConfig getSyncPolicy() throws JSONException;

    void setFcmToken(String token);

    void scheduleSync();

    /**
     * This boolean check also declares JSONException, so even a simple pending-sync test needs
     * exception handling at the call site.
     */
    boolean hasPendingSync() throws JSONException;

    void setLastDataSyncTime(long time);

    void release();

    Map getConfigMap();

    void setPendingCampaigns(List campaigns);

    List getDataPoints(int batchSize);

    void updateDeviceAttribute(DeviceAttribute deviceAttribute);

    void addListener(Listener listener);

    String getInstanceName();

    void setInstanceName(String instanceName);

    void setCampaignId(String campaignId);

    void clearCampaigns();

    Listener getListener();

    String getSdkVersion();

    String getCampaignSource();

    void setCrashManager(UserSession userSession);

    void setPushEnabled(boolean enabled);

    long getLastSyncTime();

    boolean isDebugEnabled();

    void clearMessages();

    void refreshSession();

    void clearPreferences();

    void updateAttribute(Attribute attribute);

    long getSessionId();

    boolean isPushEnabled();

    void setCampaignIds(Set campaignIds);

    String getDeviceToken();

    String getUserKey();

    int getNotificationCount();

    void storeConfig(Map config);

    void setUserSecret(String secret);

    String getEnvironment();

    Environment2 getNetworkCallback();

    void setSessionCount(int count);

    void resetTracking();

    List getAllEvents();

    boolean isInAppEnabled();

    int updateBatch(BatchEntity batchEntity);

    void setInAppEnabled(boolean enabled);

    long getLastUpdateTime();

    void storeDeviceInfo(Map deviceInfo);
}
