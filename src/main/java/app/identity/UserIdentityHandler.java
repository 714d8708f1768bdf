/*
 * Keeps the user's identifier map in SDK storage in step with incoming identifier attributes and
 * aliases. trackUserAttribute resolves an attribute's aliased name and hands a one-entry map to
 * updateIdentity2. updateIdentity2 drops blank keys and values, compares what remains with the
 * stored identifiers, and then stores them fresh, merges them over the stored set, or changes
 * nothing. In updateIdentity2 and trackAlias, IdentityUpdater.beforeIdentityUpdate runs before
 * storage changes and an identity event is tracked after them; updateIdentity2 also notifies
 * IdentityTracker. trackAlias swaps the stored uid for a new one, and copyUidIdentifier adds the
 * standalone stored uid to the identifier map when configuration lists uid as an identifier.
 */
package app.identity;

import kotlin.text.StringsKt;

import F4.AttributeAliases;
import F4.AttributeUtils;

import J4.IdentityEvent;
import J4.IdentityUpdater;

import X4.Logger;

import Y4.AttributeType;
import Y4.SdkInstance;
import Y4.UserAttribute;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import android.content.Context;

import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.json.Json;

import e5.NamedValue;

import h9.PredictorBinding;

import i9.CollectionUtils;
import i9.MapUtils;

import j5.IdentityTracker;

import app.functions.Function0;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import r5.PhotosEvent;

import com.moengage.core.SdkServices;

import kotlin.jvm.internal.Intrinsics;

/** Handles identity updates and user attribute tracking. */
public final class UserIdentityHandler {

  /**
   * Prefix of every log message built by the helpers below.
   */
  private final String tag = "Core_UserIdentityHandler";

  /**
   * Supplies the logger and the identifier-attribute configuration; each public method also uses
   * it, together with the context, to look up storage.
   */
  private final SdkInstance sdkInstance;

  public UserIdentityHandler(SdkInstance sdkInstance) {
    Intrinsics.checkNotNullParameter((Object) sdkInstance, "sdkInstance");
    this.sdkInstance = sdkInstance;
  }

  /**
   * The message builders take the handler as a parameter so the logging lambdas in the public
   * methods can reach tag; each is referenced only inside a lambda given to Logger.
   */
  private static final String aliasPreviousIdentifiersMessage(UserIdentityHandler handler, Map map) {
    return handler.tag + " onAliasTracked() : Previous Identifiers: " + map;
  }

  private static final String aliasTrackedMessage(UserIdentityHandler handler) {
    return handler.tag + " onAliasTracked() : ";
  }

  private static final String remoteConfigUpdateMessage(UserIdentityHandler handler) {
    return handler.tag + " onRemoteConfigUpdate() : ";
  }

  private static final String remoteConfigNoIdentifiersMessage(UserIdentityHandler handler) {
    return handler.tag + " onRemoteConfigUpdate() : No identifiers to update.";
  }

  private static final String remoteConfigUidNotIdentifierMessage(UserIdentityHandler handler) {
    return handler.tag + " onRemoteConfigUpdate() : uid is not an identifier, nothing to copy.";
  }

  private static final String remoteConfigUniqueIdBlankMessage(UserIdentityHandler handler) {
    return handler.tag + " onRemoteConfigUpdate() : USER_ATTRIBUTE_UNIQUE_ID is null or blank, nothing to copy";
  }

  private static final String remoteConfigUidPresentMessage(UserIdentityHandler handler) {
    return handler.tag + " onRemoteConfigUpdate() : uid already present in stored identifiers, nothing to copy.";
  }

  private static final String remoteConfigMessage(UserIdentityHandler handler) {
    return handler.tag + " onRemoteConfigUpdate() : ";
  }

  private static final String userAttributeTrackedMessage(UserIdentityHandler handler, UserAttribute attribute) {
    return handler.tag + " onUserAttributeTracked() : " + attribute;
  }

  private static final String updateIdentifierNoIdentifiersMessage(UserIdentityHandler handler) {
    return handler.tag + " updateIdentifier() : No identifiers to update.";
  }

  private static final String updateIdentifierNoneSetMessage(UserIdentityHandler handler) {
    return handler.tag + " updateIdentifier() : No identifiers set earlier.";
  }

  private static final String updateIdentityAlreadyPresentMessage(UserIdentityHandler handler) {
    return handler.tag + " updateIdentity() : All the set identities are already present, nothing to process";
  }

  private static final String updateIdentityBatchMessage(UserIdentityHandler handler) {
    return handler.tag + " updateIdentity() : Identity will batch existing data and update identity.";
  }

  /** Log payload with the merged identifiers as JSON. */
  private static final List updatedIdentifiersPayload(Map map) {
    Json.Default format = Json.Default;
    format.getSerializersModule();
    StringSerializer stringSerializer = StringSerializer.INSTANCE;
    // Both keys and values are encoded with StringSerializer, so every entry of the merged map
    // must be a String; the resulting JSON is paired with the name updatedIdentifiers.
    String json = format.encodeToString(new LinkedHashMapSerializer(stringSerializer, stringSerializer), map);
    return CollectionUtils.listOf(new NamedValue("updatedIdentifiers", json));
  }

  private static final String updateIdentifierUpdateMessage(UserIdentityHandler handler, Map map) {
    return handler.tag + " updateIdentifier() : update identifiers:" + map;
  }

  private static final String updateIdentifierMergedMessage(UserIdentityHandler handler, Map map) {
    return handler.tag + " updateIdentifier() : Merged identifiers: " + map;
  }

  private static final String updateIdentifierErrorMessage(UserIdentityHandler handler) {
    return handler.tag + " updateIdentifier() : ";
  }

  private static final String updateIdentifierIncomingMessage(UserIdentityHandler handler, Map map) {
    return handler.tag + " updateIdentifier() : incoming identifiers: " + map;
  }

  /** Log payload with the stored identifiers (possibly null) as JSON. */
  private static final List storedIdentifiersPayload(Map map) {
    Json.Default format = Json.Default;
    format.getSerializersModule();
    StringSerializer stringSerializer = StringSerializer.INSTANCE;
    // The nullable wrapper lets a null map be encoded, which happens when getIdentifiers finds
    // nothing stored, the case updateIdentity2 handles in its own branch.
    String json = format.encodeToString(
        BuiltinSerializersKt.getNullable(new LinkedHashMapSerializer(stringSerializer, stringSerializer)), map);
    return CollectionUtils.listOf(new NamedValue("storedIdentifiers", json));
  }

  private static final String updateIdentifierStoredMessage(UserIdentityHandler handler, Map map) {
    return handler.tag + " updateIdentifier() : stored identifiers:" + map;
  }

  private static final String aliasTrackedCurrentUidMessage(UserIdentityHandler handler, String currentUid, String alias) {
    return handler.tag + " onAliasTracked() : Current UID: " + currentUid + ", Alias: " + alias;
  }

  private static final String aliasUpdatedIdentifiersMessage(UserIdentityHandler handler, Map map) {
    return handler.tag + " onAliasTracked() : Updated Identifiers: " + map;
  }

  /** Tracks the user attribute for [context] and [attribute]. */
  public final void trackUserAttribute(
      Context context, UserAttribute attribute, Function0 trackAttribute) {
    Intrinsics.checkNotNullParameter((Object) context, "context");
    Intrinsics.checkNotNullParameter((Object) attribute, "attribute");
    Intrinsics.checkNotNullParameter((Object) trackAttribute, "trackAttribute");
    Logger.log$default(sdkInstance.logger, 0, (Throwable) null, null, () -> userAttributeTrackedMessage(UserIdentityHandler.this, attribute), 7, (java.lang.Object) null);
    // The alias table maps an attribute name to the identifier key passed on; names without an
    // entry are used unchanged.
    String alias = (String) AttributeAliases.getAliases().get(attribute.getName());
    String attributeName = alias;
    if(alias == null) {
      attributeName = attribute.getName();
    }

    // The value is stringified, so a numeric value 42 under the name age becomes {age=42}; whether
    // it is stored is decided by updateIdentity2.
    updateIdentity2(context, MapUtils.mapOf(PredictorBinding.pairOf(attributeName, attribute.getValue().toString())), trackAttribute);
  }

  /** Updates the identity for [context] and [incomingIdentity]. */
  public final void updateIdentity2(
      Context context, Map<String, String> incomingIdentity, Function0 trackAttribute) {
    Intrinsics.checkNotNullParameter((Object) context, "context");
    Intrinsics.checkNotNullParameter((Object) incomingIdentity, "incomingIdentity");
    Intrinsics.checkNotNullParameter((Object) trackAttribute, "trackAttribute");
    try {
      Logger.log$default(sdkInstance.logger, 0, (Throwable) null, null, () -> updateIdentifierIncomingMessage(UserIdentityHandler.this, incomingIdentity), 7, (java.lang.Object) null);
      // Storage is fetched per call for this context and SDK instance; getIdentifiers may return
      // null when nothing was stored, and the null branch below relies on that.
      PhotosEvent storage = SdkServices.INSTANCE.getStorage(context, sdkInstance);
      Map<String, String> map = storage.getIdentifiers();
        Logger.log$default(sdkInstance.logger, 4, (Throwable) null, () -> storedIdentifiersPayload(map), () -> updateIdentifierStoredMessage(UserIdentityHandler.this, map), 2, (java.lang.Object) null);
      // Blank keys are removed in a first pass and blank values in a second, so {blank key=a,
      // email=spaces only, uid=u1} leaves only {uid=u1}.
      Map nonBlankKeys = new LinkedHashMap();
      Iterator iterator = incomingIdentity.entrySet().iterator();
      while(iterator.hasNext()) {
        Map.Entry entry =  (Map.Entry) iterator.next();
        String key = (String) entry.getKey();
        if (!StringsKt.isBlank(key)) {
          nonBlankKeys.put(entry.getKey(), entry.getValue());
        }
      }
      Map nonBlankIdentity = new LinkedHashMap();
      iterator = nonBlankKeys.entrySet().iterator();
      while(iterator.hasNext()) {
        Map.Entry entry =  (Map.Entry) iterator.next();
        String value = (String) entry.getValue();
        if (!StringsKt.isBlank(value)) {
          nonBlankIdentity.put(entry.getKey(), entry.getValue());
        }
      }
      Map updatedIdentity = nonBlankIdentity;
      // If filtering leaves nothing, the attribute is still tracked through trackAttribute, but
      // storage is left untouched and no identity event is sent.
      if (nonBlankIdentity.isEmpty()) {
        Logger.log$default(sdkInstance.logger, 0, (Throwable) null, null, () -> updateIdentifierNoIdentifiersMessage(UserIdentityHandler.this), 7, (java.lang.Object) null);
        trackAttribute.invoke();
         return;
      } else {
        // With nothing stored, the filtered map becomes the whole identifier set, and
        // beforeIdentityUpdate runs before that first write.
        if (map == null) {
          Logger.log$default(sdkInstance.logger, 0, (Throwable) null, null, () -> updateIdentifierNoneSetMessage(UserIdentityHandler.this), 7, (java.lang.Object) null);
          IdentityUpdater.INSTANCE.beforeIdentityUpdate(context, sdkInstance);
          storage.storeIdentifiers(updatedIdentity);
          // A uid among the incoming identifiers is also saved on its own through storeUid.
          String uid = (String) updatedIdentity.get("uid");
          if (uid != null) {
            storage.storeUid(uid);
          }

          // trackAttribute runs only after storage is written; then IdentityTracker learns of the
          // new set and the identity event is tracked.
          trackAttribute.invoke();
          IdentityTracker.INSTANCE.notifyIdentitySet(sdkInstance, updatedIdentity);
          IdentityUpdater.INSTANCE.trackIdentityEvent(context, sdkInstance, IdentityEvent.USER_IDENTIFIER_SET_OR_UPDATE, true);
        } else {
          // Leaves this block only when some incoming identifier differs from the stored one.
          changed: {
            Iterator entries;
            // A key missing from the stored map reads as null, which never equals a non-blank
            // incoming value, so new keys count as changes too.
            if (!updatedIdentity.isEmpty()) {
              entries = updatedIdentity.entrySet().iterator();
              while(entries.hasNext()) {
                Map.Entry entry = (Map.Entry) entries.next();
                if (!Intrinsics.areEqual(map.get(entry.getKey()), entry.getValue())) {
                  break changed;
                }
              }
            }

            // Every incoming entry already matches storage, so the attribute is tracked and
            // nothing is written, notified or sent as an event.
            trackAttribute.invoke();
              Logger.log$default(sdkInstance.logger, 0, (Throwable) null, null, () -> updateIdentityAlreadyPresentMessage(UserIdentityHandler.this), 7, (java.lang.Object) null);
              return;
          }
            if (!Intrinsics.areEqual(map, updatedIdentity)) {
                Logger.log$default(sdkInstance.logger, 0, (Throwable) null, null, () -> updateIdentityBatchMessage(UserIdentityHandler.this), 7, (java.lang.Object) null);
                // beforeIdentityUpdate runs before the old set is removed, and the old set is
                // removed before the merged set is stored.
                IdentityUpdater.INSTANCE.beforeIdentityUpdate(context, sdkInstance);
                storage.removeIdentifiers(map);
            // Incoming entries are put last so they win: stored {uid=u1, email=a} with incoming
            // {email=b} merges to {uid=u1, email=b}.
            Map updatedIdentifiers = MapUtils.createMutableMap();
            updatedIdentifiers.putAll(map);
            updatedIdentifiers.putAll(updatedIdentity);
            Map finalUpdatedIdentifiers = MapUtils.unmodifiableMap(updatedIdentifiers);
            Logger.log$default(sdkInstance.logger, 4, (Throwable)null, () -> {
               return updatedIdentifiersPayload(finalUpdatedIdentifiers);
            }, () -> {
               return updateIdentifierUpdateMessage(UserIdentityHandler.this, finalUpdatedIdentifiers);
            }, 2, (Object)null);
            Logger.log$default(sdkInstance.logger, 0, (Throwable)null, null, () -> {
               return updateIdentifierMergedMessage(UserIdentityHandler.this, finalUpdatedIdentifiers);
            }, 7, (Object)null);
            storage.storeIdentifiers(finalUpdatedIdentifiers);
            // uid is read from the incoming map only; in the example above no uid came in, so
            // storeUid is skipped and the standalone uid keeps its value.
            String uid2 = (String)updatedIdentity.get("uid");
            if (uid2 != null) {
               storage.storeUid(uid2);
            }
                trackAttribute.invoke();
                // Listeners receive both the merged set and the previous stored set, so they can
                // tell what changed.
                IdentityTracker.INSTANCE.notifyIdentityUpdated(sdkInstance, finalUpdatedIdentifiers, map);
                IdentityUpdater.INSTANCE.trackIdentityEvent(context, sdkInstance, IdentityEvent.USER_IDENTIFIER_SET_OR_UPDATE, true);
          }
        }

      }
    } catch (final Throwable e) {
        // Any Throwable is logged with its cause and swallowed; if it was thrown before
        // trackAttribute ran, this call does not track the attribute.
        Logger.log$default(sdkInstance.logger, 1, (Throwable)e, null, () -> {
            return updateIdentifierErrorMessage(UserIdentityHandler.this);
        }, 4, (Object)null);
    }
  }

  /**
   * Checks if is identifier attribute for [attribute].
   *
   * @return true if the attribute has a string value and its (aliased) name is a configured identifier
   */
  public final boolean isIdentifierAttribute(UserAttribute attribute) {
    Intrinsics.checkNotNullParameter((Object) attribute, "attribute");
    boolean result;
    // Only string values can be identifiers; the name is resolved through the alias table the same
    // way as in trackUserAttribute before it is checked against the configured set.
    if (AttributeUtils.getType(attribute.getValue()) != AttributeType.STRING) {
       result = false;
    } else {
       String alias = (String) AttributeAliases.getAliases().get(attribute.getName());
       String attributeName = alias;
       if(alias == null) {
          attributeName = attribute.getName();
       }

       result = sdkInstance.getConfig().getAttributes().getIdentifierAttributes().contains(attributeName);
    }

    return result;
  }

  /** Tracks the alias for [context], [currentUid] and [alias]. */
  public final void trackAlias(Context context, String currentUid, String alias) {
    Intrinsics.checkNotNullParameter((Object) context, "context");
    Intrinsics.checkNotNullParameter((Object) currentUid, "currentUid");
    Intrinsics.checkNotNullParameter((Object) alias, "alias");
    try {
      Logger.log$default(sdkInstance.logger, 0, (Throwable) null, null, () -> aliasTrackedCurrentUidMessage(UserIdentityHandler.this, currentUid, alias), 7, (java.lang.Object) null);
      PhotosEvent storage = SdkServices.INSTANCE.getStorage(context, sdkInstance);
      // beforeIdentityUpdate runs before the stored identifiers are read and rewritten.
      IdentityUpdater.INSTANCE.beforeIdentityUpdate(context, sdkInstance);
      Map storedIdentifiers = storage.getIdentifiers();
      // When no identifiers are stored, an empty map is used, so the set stored below is just
      // {uid=alias}.
      Map previousIdentifiers = storedIdentifiers == null ? MapUtils.emptyMap() : storedIdentifiers;
      Map updatedIdentifiersToStore = MapUtils.createMutableMap();
      updatedIdentifiersToStore.putAll(previousIdentifiers);
      // The alias replaces any stored uid: stored {uid=u1, email=e} with alias u2 becomes {uid=u2,
      // email=e}.
      updatedIdentifiersToStore.put("uid", alias);
      Map IdentifiersToStore = MapUtils.unmodifiableMap(updatedIdentifiersToStore);
      Logger.log$default(sdkInstance.logger, 0, (Throwable) null, null, () -> aliasUpdatedIdentifiersMessage(UserIdentityHandler.this, IdentifiersToStore), 7, (java.lang.Object) null);
      storage.storeIdentifiers(IdentifiersToStore);
      Map previousIdentifiersToDelete = MapUtils.createMutableMap();
      previousIdentifiersToDelete.putAll(previousIdentifiers);
      // The set handed to removeIdentifiers is the previous identifiers with uid forced to
      // currentUid; in the example it is {uid=u1, email=e}, and it names currentUid even if
      // storage held a different uid.
      previousIdentifiersToDelete.put("uid", currentUid);
      Map finalPreviousIdentifiersToDelete = MapUtils.unmodifiableMap(previousIdentifiersToDelete);
      Logger.log$default(sdkInstance.logger, 0, (Throwable) null, null, () -> aliasPreviousIdentifiersMessage(UserIdentityHandler.this, finalPreviousIdentifiersToDelete), 7, (java.lang.Object) null);
      storage.removeIdentifiers(finalPreviousIdentifiersToDelete);
      // The alias also becomes the standalone stored uid before the identity event is tracked.
      storage.storeUid(alias);
      IdentityUpdater.INSTANCE.trackIdentityEvent(context, sdkInstance, IdentityEvent.USER_IDENTIFIER_SET_OR_UPDATE, true);
    } catch (final Throwable e) {
      // Failures are logged with the exception and swallowed; steps already done, such as storing
      // the new set, are not undone.
      Logger.log$default(sdkInstance.logger, 1, (Throwable)e, null, () -> { return aliasTrackedMessage(UserIdentityHandler.this);}, 4, (Object)null);
    }

  }

  /** Copies the uid identifier for [context]. */
  public final void copyUidIdentifier(Context context) {
    Intrinsics.checkNotNullParameter((Object) context, "context");
    try {
      Logger.log$default(sdkInstance.logger, 0, (Throwable) null, null, () -> remoteConfigUpdateMessage(UserIdentityHandler.this), 7, (java.lang.Object) null);
      // Nothing is copied unless configuration lists identifier attributes and uid is one of them.
      if (sdkInstance.getConfig().getAttributes().getIdentifierAttributes().isEmpty()) {
        Logger.log$default(sdkInstance.logger, 0, (Throwable) null, null, () -> remoteConfigNoIdentifiersMessage(UserIdentityHandler.this), 7, (java.lang.Object) null);
        return;
      } else if (!sdkInstance.getConfig().getAttributes().getIdentifierAttributes().contains("uid")) {
        Logger.log$default(sdkInstance.logger, 0, (Throwable) null, null, () -> remoteConfigUidNotIdentifierMessage(UserIdentityHandler.this), 7, (java.lang.Object) null);
        return;
      }

      PhotosEvent storage = SdkServices.INSTANCE.getStorage(context, sdkInstance);
      // The source is the standalone uid saved by storeUid, and it is copied as a CharSequence
      // value.
      CharSequence uid = storage.getUid();
      // Only a non-null, non-blank stored uid is copied.
      if (uid != null && !StringsKt.isBlank(uid)) {
        Map storedIdentifiers = storage.getIdentifiers();
        Map identifiers = storedIdentifiers == null ? MapUtils.emptyMap() : storedIdentifiers;
        // An existing uid entry is never overwritten, even when it differs from the standalone
        // uid.
        if (identifiers.containsKey("uid")) {
          Logger.log$default(sdkInstance.logger, 0, (Throwable) null, null, () -> remoteConfigUidPresentMessage(UserIdentityHandler.this), 7, (Object) null);
          return;
        } else {
          // Stored identifiers {email=e} with standalone uid u1 become {email=e, uid=u1}; this
          // write has no beforeIdentityUpdate call and no identity event.
          Map finalIdentifiers = MapUtils.createMutableMap();
          finalIdentifiers.putAll(identifiers);
          finalIdentifiers.put("uid", uid);
          storage.storeIdentifiers(MapUtils.unmodifiableMap(finalIdentifiers));
        }
      } else {
        Logger.log$default(sdkInstance.logger, 0, (Throwable) null, null, () -> remoteConfigUniqueIdBlankMessage(UserIdentityHandler.this), 7, (java.lang.Object) null);
        return;
      }
    } catch (final Throwable e) {
        // Failures are logged with the exception and swallowed.
        Logger.log$default(sdkInstance.logger, 1, (Throwable)e, null, () -> {
            return remoteConfigMessage(UserIdentityHandler.this);
        }, 4, (Object)null);
    }

  }

}
