package testsupport

import androidx.startup.InitializationProvider
import org.robolectric.Robolectric

/**
 * What a device does at process start and Robolectric does not: create the manifest's
 * androidx.startup provider, which initialises WorkManager (its meta-data entry). The provider's
 * initializer registry is process-wide, so a second call initialises nothing again.
 */
object DeviceStartup {
    @JvmStatic
    fun runManifestProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.telvora.androidx-startup")
    }
}
