/*
 * Groups the preference store, database adapter and key-value store into one holder whose three
 * fields are fixed after construction.
 */
package storage;

import database.DatabaseSchema;

import preferences.PreferenceStore;

import repository.KeyValueStore;

import kotlin.jvm.internal.Intrinsics;

public final class DataSources {
  private final PreferenceStore preference;

  private final DatabaseSchema dbAdapter;

  private final KeyValueStore keyValueStore;

  /**
   * Each argument goes through Intrinsics.checkNotNullParameter, so a null throws, naming that
   * parameter, before any field is set.
   */
  public DataSources(PreferenceStore preference, DatabaseSchema dbAdapter, KeyValueStore keyValueStore) {

    Intrinsics.checkNotNullParameter(preference, "preference");
        Intrinsics.checkNotNullParameter(dbAdapter, "dbAdapter");
        Intrinsics.checkNotNullParameter(keyValueStore, "keyValueStore");
    this.preference = preference;
    this.dbAdapter = dbAdapter;
    this.keyValueStore = keyValueStore;
  }

  public final DatabaseSchema getDbAdapter() {
    return dbAdapter;
  }

  public final KeyValueStore getKeyValueStore() {
    return keyValueStore;
  }

  public final PreferenceStore getPreference() {
    return preference;
  }
}
