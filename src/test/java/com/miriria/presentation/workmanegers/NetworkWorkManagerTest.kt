/*
 * Tests NetworkWorkManager, the worker that times a download of a sample file from the SDK's
 * server and grades AppState.connectionStatus from the result. setUp starts SdkServer, initialises
 * the SDK, builds a config pointed at the server's baseUrl and resets the grade to UNKNOWN. The
 * first test installs a WorkManager that runs on the calling thread and launches the SDK so its
 * scheduler enqueues the worker; it then starts the work itself. The other tests call doWork on a
 * worker built directly. In every test the download completes asynchronously, so awaitDownload
 * must return before the grade is read.
 */
package com.miriria.presentation.workmanegers

import android.app.job.JobScheduler
import android.content.Context
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.auth.LoginCallback
import app.launch.LaunchType
import app.miriria.sdk.SdkInitializer
import app.permission.AppState
import app.permission.SignalQuality
import com.miriria.config.login.MiriRiaSdkException
import java.util.UUID
import java.util.concurrent.Executor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import sdkserver.SdkServer
import worker.WorkManagerScheduler

/**
 * The network-quality worker timing its download of the sample file from the SDK's backend
 * stand-in (the SDK's "miriria_base_url"), run by the served WorkManager as the scheduler enqueues
 * it, or directly.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkWorkManagerTest {

    private lateinit var server: SdkServer
    /**
     * Built in setUp but launched only by the first test; the direct-worker tests never launch it.
     */
    private lateinit var config: SdkInitializer.SdkConfig
    private val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Every callback method does nothing; launching the SDK only needs one to be set.
     */
    private object NoOpCallback : LoginCallback {
        override fun onHomeDestroyed() {}
        override fun onLoginResult(launchedSuccessfully: Boolean, miriRiaSdkException: MiriRiaSdkException?) {}
        override fun onLoginRequested(needToOpenLoginScreen: Boolean) {}
        override fun onResult(userLoginInfo: Boolean, miriRiaSdkException: MiriRiaSdkException?) {}
        override fun onSdkExit() {}
    }

    @Before
    fun setUp() {
        server = SdkServer("sdkserver/sdk_data.json").start()
        SdkInitializer.initialize(app)
        config = SdkInitializer.SdkConfig.Builder()
            .setProjectId("club-project")
            .setSecretKey("club-secret")
            .setLoginCallback(NoOpCallback)
            .setDeeplinkAuthority("host.example")
            .apply { baseUrl = server.baseUrl() }
            .build()
        // connectionStatus is a shared property that outlives a single test, so each test starts
        // from a known grade.
        AppState.connectionStatus = SignalQuality.UNKNOWN
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun launchSchedulesTheWorkerWhichRunsAfterItsDelayAndGradesAFastDownloadExcellent() {
        // Runs every task on the calling thread, so enqueueing and database writes have finished
        // before the next line runs.
        val now = Executor { it.run() }
        var created: NetworkWorkManager? = null
        // On a device androidx.startup (manifest) sets WorkManager up; here one running on the
        // calling thread with an in-memory database stands in its place.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder()
            .setExecutor(now)
            .setWorkerFactory(object : WorkerFactory() {
                // Keeps the worker that WorkManager creates so awaitDownload can reach its client;
                // created stays null until the work starts.
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                    NetworkWorkManager(appContext, workerParameters).also { created = it }
            })
            .build(), WorkManagerTaskExecutor(now), true))
        // The finally block clears the delegate so a failing assertion does not leave this
        // WorkManager in place for later tests.
        try {
            // The scheduler keeps the first WorkManager it is given for the process; forget an earlier test's.
            WorkManagerScheduler::class.java.getDeclaredField("workManager").apply { isAccessible = true }.set(WorkManagerScheduler, null)
            // The host's launch of the SDK schedules the worker.
            config.launch(app, LaunchType.APP, null)

            // single() fails unless exactly one work item carries the tag.
            val info = WorkManager.getInstance(app).getWorkInfosByTag("NetworkWorkManagers").get().single()
            assertEquals(WorkInfo.State.ENQUEUED, info.state)
            // The work spec is read from WorkManager's database to check the worker class and the
            // 60 000 ms initial delay.
            val spec = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(info.id.toString())!!
            assertEquals(NetworkWorkManager::class.java.name, spec.workerClassName)
            assertEquals(60_000L, spec.initialDelay)
            // Nothing has run yet, because the worker is only created when the work starts.
            assertNull(created)

            // Handed to the system's job scheduler with the 60 s delay; run it as the job would.
            val job = app.getSystemService(JobScheduler::class.java)!!.allPendingJobs.single()
            // The pending job's latency is accepted anywhere from 50 000 to 60 000 ms.
            assertTrue(job.minLatencyMillis.toString(), job.minLatencyMillis in 50_000L..60_000L)
            val workManager = WorkManagerImpl.getInstance(app)
            // Starts generation 0 of the work by id without waiting out the delay, as the job
            // service would when the job fires.
            workManager.startWork(StartStopToken(WorkGenerationalId(info.id.toString(), 0)))
            // Runs any tasks that starting the work posted to the main looper.
            ShadowLooper.idleMainLooper()

            awaitDownload(created!!)
            // Exactly one sample download must have reached the server.
            assertEquals(1, server.sampleDownloads())
            assertEquals(SignalQuality.EXCELLENT, AppState.connectionStatus)
            // The work item itself must end as SUCCEEDED.
            assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(info.id).get().state)
        } finally {
            WorkManagerImpl.setDelegate(null)
        }
    }

    @Test
    fun aSlowLinkIsGradedGood() {
        // 400 KB/s: graded from the bytes received, not from an assumed 1024 KB, which would give about 800
        server.setSampleBytesPerSecond(400L * 1024)
        val worker = directWorker()

        // doWork returns success before the download finishes, so the grade can only be read after
        // awaitDownload.
        assertTrue(worker.doWork() is ListenableWorker.Result.Success)
        awaitDownload(worker)

        assertEquals(1, server.sampleDownloads())
        assertEquals(SignalQuality.GOOD, AppState.connectionStatus)
    }

    @Test
    fun aFailedDownloadLeavesTheGradeAsItWas() {
        AppState.connectionStatus = SignalQuality.POOR
        // Stopping the server makes the download fail; the POOR grade set just before must then
        // stay unchanged.
        server.stop()
        val worker = directWorker()

        // doWork still reports success even though the download fails.
        assertTrue(worker.doWork() is ListenableWorker.Result.Success)
        awaitDownload(worker)

        assertEquals(SignalQuality.POOR, AppState.connectionStatus)
    }

    private fun directWorker(): NetworkWorkManager {
        val now = Executor { it.run() }
        // Builds a one-off worker: random id, no input data, the scheduler's tag, a run attempt
        // count of 0 and a generation of 0, with both executors on the calling thread. The two
        // updater lambdas throw, so any progress or foreground update fails the test.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, listOf("NetworkWorkManagers"),
            WorkerParameters.RuntimeExtras(), 0, 0, now, WorkManagerTaskExecutor(now),
            WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> throw UnsupportedOperationException() },
            { _, _, _ -> throw UnsupportedOperationException() })
        return NetworkWorkManager(app, params)
    }

    /** Waits until the worker's HTTP client has no call left (its callback has returned). */
    private fun awaitDownload(worker: NetworkWorkManager) {
        // Reads the private httpClient field by reflection; renaming that field breaks this
        // helper.
        val field = NetworkWorkManager::class.java.getDeclaredField("httpClient").apply { isAccessible = true }
        val dispatcher = (field.get(worker) as OkHttpClient).dispatcher
        val deadline = System.currentTimeMillis() + 15_000
        // Polls every 20 ms until running plus queued calls reach zero, and fails once 15 000 ms
        // have passed.
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) {
            assertTrue("download still running", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }
}
