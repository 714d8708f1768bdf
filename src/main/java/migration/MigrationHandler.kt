/*
 * Moves an SDK instance's stored data onto its current storage. Preference entries from the store
 * that matches the given encryption version are copied to the writer that EncryptionMigrator
 * returns, and then that store is cleared. Each module's database data is copied between two
 * DatabaseSchema objects: one for a copy of the instance with storage encryption switched off, and
 * one for the existing instance. migrate runs preferences, then databases, then
 * EncryptionMigrator.migrate, and both copy steps catch and log any Throwable, so a failure in one
 * does not stop the later steps.
 */
package migration

import android.content.Context
import android.content.SharedPreferences
import com.moengage.core.internal.push.PushManager
import app.config.StorageEncryptionConfig
import app.config.StorageSecurityConfig
import core.CoreMigrator
import crash.CrashMigrator
import database.DatabaseMigrator
import encryption.EncryptedPrefsProvider
import app.inbox.InboxManager
import migrators.SdkMigrator
import modules.ModuleMigrator
import schema.DatabaseSchema
import sdk.SdkInstance
import setup.SdkConfigBuilder
import app.storage.EncryptionVersion

/**
 * Handles the database, shared preference and multiple module migration based on the encryption
 * state of SDK.
 */
internal class MigrationHandler(private val context: Context, private val sdkInstance: SdkInstance) {

    private val tag = "Core_MigrationHandler"

    /**
     * Do the required migrations based on the current encryption state of the SDK
     */
    internal fun migrate(sharedPrefState: EncryptionVersion) {
        sdkInstance.logger.log { migrationStartedMessage() }
        migrateSharedPreference(sharedPrefState)
        // The database step runs even when the preference copy failed or was skipped, because
        // migrateSharedPreference reports failures only through the log and never rethrows.
        migrateDatabase()
        EncryptionMigrator.migrate(context, sdkInstance)
        sdkInstance.logger.log { migrationCompletedMessage() }
    }

    /**
     * Fetch the current shared preference based on the current encryption state of the SDK.
     *
     * @return SharedPreference instance or null if state is latest version
     */
    internal fun getCurrentSharedPreference(currentState: EncryptionVersion): SharedPreferences? {

        sdkInstance.logger.log { currentSharedPrefStateMessage(currentState) }

        // NON_ENCRYPTED reads the plain preference file under the default name, and ENCRYPTED_V1
        // reads the file from EncryptedPrefsProvider; any other version yields null, which
        // migrateSharedPreference treats as nothing to copy.
        return when (currentState) {
            EncryptionVersion.NON_ENCRYPTED -> {
                getPreferences(context, defaultPreferenceName(sdkInstance.instanceMeta()))
            }

            EncryptionVersion.ENCRYPTED_V1 -> {
                EncryptedPrefsProvider.getPreferences(context, sdkInstance.instanceMeta())
            }

            else -> {
                sdkInstance.logger.log { alreadyLatestVersionMessage() }
                null
            }
        }
    }

    /**
     * Migrates the shared preference entries of the current state to the current shared preference writer
     */
    internal fun migrateSharedPreference(currentState: EncryptionVersion) {
        try {
            sdkInstance.logger.log { sharedPrefMigrationStartMessage() }
            // The copy is skipped only when the source is plain and the remote storage config also
            // has encryption off; a plain source with encryption on, or an ENCRYPTED_V1 source,
            // goes on to the copy.
            if (currentState == EncryptionVersion.NON_ENCRYPTED &&
                !sdkInstance.remoteConfig().securityConfig.testAndGetStorageConfig().isEncryptionEnabled()
            ) {
                // migration from non-encrypted to non-encrypted is not required
                sdkInstance.logger.log { nonEncryptedMigrationNotRequiredMessage() }
                return
            }

            val sharedPref = getCurrentSharedPreference(currentState)

            if (sharedPref == null) {
                sdkInstance.logger.log { sharedPrefFetchFailedMessage() }
                return
            }

            // Entries go to whatever writer EncryptionMigrator hands out for this instance, so the
            // destination is chosen there and not by the source version.
            val sharedPrefWriter = EncryptionMigrator.getSharedPrefWriter(context, sdkInstance)
            val allEntries = sharedPref.all

            // Only String, string-set, Int, Long, Float and Boolean values are copied; values of
            // other types are skipped without a log, and an empty set is not written, so its key
            // is absent from the destination.
            for ((key, value) in allEntries) {
                when (value) {
                    is String -> sharedPrefWriter.putString(key, value)
                    is Set<*> -> if (value.isNotEmpty()) {
                        sharedPrefWriter.putStringSet(key, value as Set<String>)
                    }
                    is Int -> sharedPrefWriter.putInt(key, value)
                    is Long -> sharedPrefWriter.putLong(key, value)
                    is Float -> sharedPrefWriter.putFloat(key, value)
                    is Boolean -> sharedPrefWriter.putBoolean(key, value)
                }
            }

            // clear the preference of the current state once all its entries are copied, so a
            // failed copy leaves them in place
            getPreferences(
                context,
                preferenceNameFor(sdkInstance.instanceMeta(), currentState)
            ).edit().clear().commit()

            sdkInstance.logger.log { sharedPrefMigrationDoneMessage() }
        } catch (e: Throwable) {
            // The throwable is logged and not rethrown, so migrate still goes on to
            // migrateDatabase.
            sdkInstance.logger.log(1, e) { sharedPrefMigrationErrorTag() }
        }
    }

    /**
     * Migrates the data of all modules from the current database to the database of a new SDK instance
     */
    private fun migrateDatabase() {
        try {
            sdkInstance.logger.log { databaseMigrationStartMessage() }

            // The target config reuses the account metadata and app remote config but turns
            // storage encryption off, so the new instance differs from the current one in its
            // storage security config.
            val configBuilder = SdkConfigBuilder(sdkInstance.instanceMeta().accountMeta)
            configBuilder.setStorageSecurityConfig(StorageSecurityConfig(StorageEncryptionConfig(false)))
            configBuilder.setRemoteConfig(sdkInstance.remoteConfig().appConfig)

            // The new instance shares instanceMeta and storageProvider with the current one.
            val newInstance = SdkInstance(
                sdkInstance.instanceMeta(),
                configBuilder,
                sdkInstance.storageProvider
            )
            // Both schemas are passed to every module migrator, with newSchema built for the new
            // instance and oldSchema for the current one.
            val newSchema = DatabaseSchema(context, newInstance)
            val oldSchema = DatabaseSchema(context, sdkInstance)

            // The finally closes both schemas whether or not a migrator throws; a throwable still
            // reaches the outer catch, which skips the key deletion below.
            try {
                migrateModules(context, newInstance, sdkInstance, newSchema, oldSchema)
            } finally {
                newSchema.close()
                oldSchema.close()
            }

            // Reached only after every module migrator has returned normally; it removes the key
            // store entry named by keyStoreKey for the new instance's metadata.
            deleteKey(context, keyStoreKey(newInstance.instanceMeta()))

            sdkInstance.logger.log { databaseMigrationDoneMessage() }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { databaseMigrationErrorMessage() }
        }
    }

    /**
     * Runs seven migrators in a fixed order with the same instances and schemas; nothing here
     * catches, so the first one that throws stops the rest.
     */
    private fun migrateModules(
        context: Context, newSdkInstance: SdkInstance, oldSdkInstance: SdkInstance,
        newSchema: DatabaseSchema, oldSchema: DatabaseSchema
    ) {
        CrashMigrator(context, newSdkInstance, oldSdkInstance, newSchema, oldSchema).migrate()
        ModuleMigrator.migrate(context, newSdkInstance, oldSdkInstance, newSchema, oldSchema)
        CoreMigrator.migrate(context, newSdkInstance, oldSdkInstance, newSchema, oldSchema)
        InboxManager.migrateData(context, newSdkInstance, oldSdkInstance, newSchema, oldSchema)
        PushManager.r(context, newSdkInstance, oldSdkInstance, newSchema, oldSchema)
        SdkMigrator.migrate(context, newSdkInstance, oldSdkInstance, newSchema, oldSchema)
        DatabaseMigrator.migrate(context, newSdkInstance, oldSdkInstance, newSchema, oldSchema)
    }

    /*
    ********************************************************************************
    *************************** All log messages here ******************************
    ********************************************************************************
    */

    private fun migrationStartedMessage() = "$tag migrate() : migration started"

    private fun migrationCompletedMessage() = "$tag migrate() : migration completed"

    private fun nonEncryptedMigrationNotRequiredMessage() =
        "$tag migrateSharedPreference(): non-encrypted to non-encrypted " +
            "migration not required"

    private fun sharedPrefMigrationStartMessage() =
        "$tag migrateSharedPreference() : "

    private fun sharedPrefFetchFailedMessage() =
        "$tag migrateSharedPreference(): failed to fetch current shared pref"

    private fun sharedPrefMigrationDoneMessage() =
        "$tag migrateSharedPreference() : Shared preference migration completed"

    /**
     * The error messages hold only the tag and method name; the details come from the throwable
     * passed with them in the log call.
     */
    private fun sharedPrefMigrationErrorTag() =
        "$tag migrateSharedPreference():"

    private fun databaseMigrationStartMessage() = "$tag migrateDatabase() : will migrate Database"

    private fun databaseMigrationErrorMessage() = "$tag migrateDatabase():"

    private fun databaseMigrationDoneMessage() = "$tag migrateDatabase() : Database migration completed"

    private fun currentSharedPrefStateMessage(currentState: EncryptionVersion) =
        "$tag getCurrentSharedPreference(): currentState = $currentState"

    private fun alreadyLatestVersionMessage() =
        "$tag getCurrentSharedPreference(): already on latest version"
}
