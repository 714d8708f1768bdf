/*
 * Downloads media files through the download use case that Koin hands out once SdkInitializer has
 * started the module. One SdkServer is shared by the whole class. setUp configures the SDK with a
 * project id, a secret key and the server's base URL before it fetches the use case, so requests
 * reach the local server. download() blocks on the first result the use case's flow emits. The
 * three tests cover a written file, an id the server does not know, and a target path whose
 * directory does not exist.
 */
package app.download

import app.miriria.sdk.SdkInitializer
import core.result.Result
import download.DownloadFileRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdkserver.MediaStore
import sdkserver.SdkServer

/**
 * Downloading a video as the module's Koin graph (started by SdkInitializer) hands it out: the
 * download use case, its repository and DownloadServiceApi, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadVideoTest {

    companion object {
        private lateinit var server: SdkServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = SdkServer("sdkserver/sdk_data.json").start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var useCase: DownloadServiceUseCase

    @Before
    fun setUp() {
        SdkInitializer.initialize(RuntimeEnvironment.getApplication())
        SdkInitializer.SdkConfig.Builder()
            .setProjectId("club-project")
            .setSecretKey("club-secret")
            .apply { baseUrl = server.baseUrl() }
            .build()
        // Fetched after the config is built, so the use case Koin returns talks to this server's
        // base URL.
        useCase = KoinJavaComponent.get(DownloadServiceUseCase::class.java)
    }

    private fun download(url: String, file: java.io.File) = runBlocking {
        // Only the first emitted result is checked; runBlocking holds the test thread until it
        // arrives.
        useCase.execute(DownloadFileRequest(url, file)).first()
    }

    @Test
    fun aDownloadWritesTheVideosFile() {
        val file = java.io.File(folder.root, "v-102.mp4")
        val result = download(server.baseUrl() + MediaStore.mediaPath("v-102"), file)

        assertTrue("download failed: $result", result is Result.Success && result.value.success)
        assertArrayEquals(server.media().file("v-102"), file.readBytes())
        assertEquals(196608L, file.length())
    }

    @Test
    fun anUnknownVideoFailsAndWritesNothing() {
        val file = java.io.File(folder.root, "v-999.mp4")
        val result = download(server.baseUrl() + MediaStore.mediaPath("v-999"), file)

        assertTrue(result is Result.Failure)
        // When the server has nothing for the id, the test also requires that no empty file is
        // left behind.
        assertFalse(file.exists())
    }

    @Test
    fun aFileThatCannotBeWrittenIsAFailure() {
        val file = java.io.File(folder.root, "no-such-dir/v-101.mp4")
        // Counted before the call, so the assertion shows the request reached the server exactly
        // once. The failure therefore comes after the fetch, when the file is written into a
        // directory that does not exist.
        val requestsBefore = server.media().fileRequests()
        val result = download(server.baseUrl() + MediaStore.mediaPath("v-101"), file)

        assertTrue(result is Result.Failure)
        assertEquals(requestsBefore + 1, server.media().fileRequests())
    }
}
