/*
 * Migration callback receiving a context, two SdkInstance values and the new and old
 * DatabaseSchema; it also supplies module info.
 */
package app.database.migration;

import storage.DatabaseSchema;

import sdk.SdkInstance;

import android.content.Context;

import com.moengage.core.ModuleInfoProvider;

public interface DatabaseMigrationListener extends ModuleInfoProvider {

  void onDatabaseMigration(Context context, SdkInstance sdkInstance,
      SdkInstance metaInstance, DatabaseSchema newSchema,
      DatabaseSchema oldSchema);
}
