package testsupport

import androidx.startup.InitializationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * What a device does at process start and Robolectric does not: create the manifest's
 * providers: Firebase's, which creates the FirebaseApp, and androidx.startup's, which initialises
 * WorkManager (its meta-data entry). Both keep process-wide state, so a second call creates nothing again.
 */
object DeviceStartup {
    @JvmStatic
    fun runManifestProviders() {
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.telvora.firebaseinitprovider")
        }
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.telvora.androidx-startup")
    }
}
