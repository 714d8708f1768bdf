/*
 * Tries to load an optional inbox implementation by class name when the object is first used, and
 * passes the resulting InboxHandler to b_2.a. If the class is missing or cannot be instantiated,
 * the error is caught and only a log line is written.
 */
package app.inbox

import android.content.Context
import com.moengage.core.internal.inbox.InboxHandler
import logging.Logger
import model.SdkInstance
import storage.DatabaseSchema

object InboxManager {
    /**
     * Runs once, when the object is first accessed, so the load attempt finishes before any member
     * call returns.
     */
    init {
        loadInAppHandler()
    }

    fun migrateData(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DatabaseSchema,
        encryptedDbAdapter: DatabaseSchema,
    ) {
    }

    fun initialize(context: Context, sdkInstance: SdkInstance) {}

    // The inbox module is optional and is loaded by reflection when present.
    private fun loadInAppHandler() {
        try {
            val inAppHandlerClass = "com.moengage.inbox.core.internal.InboxHandlerImpl"
            val inboxHandler =
                Class.forName(inAppHandlerClass).newInstance() as InboxHandler
            android.support.v4.media.session.b_2.a(inboxHandler)
        } catch (e: Throwable) {
            Logger.print {
                "Core_InboxManager loadInAppHandler() : Inbox Module not present "
            }
        }

    }

    fun getDependencies(): List<Any> = emptyList()
}
