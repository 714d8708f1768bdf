/*
 * Installs a process-wide uncaught exception handler that records crashes CrashFiles.isSdkCrash
 * flags and passes every crash on to the previous default handler. enable() also uploads stored
 * reports: it keeps the valid ones, sorts them, sends at most five, and the callback deletes
 * exactly those five on success. enable() is synchronized, so the handler is installed once.
 */
package app.crash

import android.util.Log
import app.crash.report.CrashFiles
import app.crash.report.CrashLogger
import app.crash.report.CrashReport
import app.internal.SdkUtils
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONArray
import org.json.JSONException

class CrashHandler private constructor(//this next exception handler will now receive the last crash
    private val defaultHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    /**
     * Crashes that are not flagged are not recorded, but every crash still reaches the previous
     * handler, so the platform's normal crash handling is kept.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        if (CrashFiles.isSdkCrash(e)) {
            CrashLogger.logException(e)
            CrashReport.create(e, CrashReport.Type.CrashReport).send()
        }
        defaultHandler?.uncaughtException(t, e)
    }

    private class ReportUploadCallback(private val reports: List<CrashReport>) : GraphRequest.Callback {
        /**
         * Reports are deleted only when the response has no error and its JSON has success true. A
         * missing or non-boolean success key throws JSONException, which leaves the files for a
         * later upload.
         */
        override fun onCompleted(response: GraphResponse) {
            try {
                val error = response.error
                if (error != null) {
                    return
                }
                val result = response.jsonObject
                if (result != null && result.getBoolean("success")) {
                    for (report in reports) {
                        report.delete()
                    }
                }
            } catch (e: JSONException) {
                //ignore
            }
        }

    }

    companion object {
        private val TAG = CrashHandler::class.java.canonicalName
        var instance: CrashHandler? = null
            private set

        @Synchronized
        fun enable() {
            // This runs before the already-enabled check, so each call made while the SDK is
            // initialized starts another upload.
            if (FacebookSdk.isInitialized()) {
                sendCrashReports()
            }
            if (instance != null) {
                Log.w(
                    TAG,
                    "Already enabled!"
                )
                return
            }
            instance = CrashHandler(Thread.getDefaultUncaughtExceptionHandler())
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }

        private fun sendCrashReports() {
            if (SdkUtils.isDisabled()) {
                return
            }
            val reports: MutableList<CrashReport> = ArrayList()
            val crashFiles = CrashFiles.listCrashFiles()
            for (file in crashFiles) {
                reports.add(CrashReport.fromFile(file))
            }
            val validReports = reports.filter { report -> report.isValid }
            val sorted = validReports.sortedWith(ReportComparator)
            // For example, with 8 valid reports the first 5 in sort order are sent and the other 3
            // stay on disk. Invalid reports are neither sent nor deleted here.
            val count = sorted.size.coerceAtMost(5)
            val array = JSONArray()
            for (i in 0 until count) {
                array.put(sorted[i])
            }
            CrashFiles.uploadCrashReports("crash_reports", array,
                ReportUploadCallback(sorted.take(count))
            )
        }

        private object ReportComparator : Comparator<CrashReport> {
            override fun compare(a: CrashReport, b: CrashReport): Int {
                return a.compareTo(b)
            }
        }
    }
}
