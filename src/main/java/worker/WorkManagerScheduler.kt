/*
 * Schedules and cancels delayed one-time NetworkWorkManager jobs through a single WorkManager kept
 * after initialize. Until initialize runs, schedule and cancelWork do nothing.
 */
package worker

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.miriria.presentation.workmanegers.NetworkWorkManager
import java.util.concurrent.TimeUnit

object WorkManagerScheduler {
    private var workManager: WorkManager? = null

    fun initialize(context: Context) {
        if (workManager == null) {
            workManager = WorkManager.getInstance(context)
        }
    }

    fun schedule(workerType: Long) {
        val workRequest = OneTimeWorkRequestBuilder<NetworkWorkManager>()
            .addTag("NetworkWorkManagers")
            .setInitialDelay(workerType, TimeUnit.SECONDS)
            .build();
        workManager?.enqueue(workRequest)
    }

    fun scheduleDefault() {
        schedule(60L)
    }


    fun cancelWork() {
        workManager?.cancelAllWorkByTag("NetworkWorkManagers")
    }
}
