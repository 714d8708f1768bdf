// Stand-in for the Firebase Remote Config Kotlin extension `Firebase.remoteConfig` under the name the
// project imports. The real extension (com.google.firebase.remoteconfig.RemoteConfigKt, served by
// firebase-config) hands out FirebaseRemoteConfig.getInstance(), the client that needs Google's servers;
// this one hands out the local stand-in LocalRemoteConfig of the running application.
package remoteconfigext;

import android.content.Context;

import com.google.firebase.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.LocalRemoteConfig;

public final class RemoteConfigExtensions {
    private RemoteConfigExtensions() {
    }

    public static FirebaseRemoteConfig getRemoteConfig(Firebase firebase) {
        return LocalRemoteConfig.getInstance(applicationContext());
    }

    /** The running application (the process's default Firebase app context). */
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application is running", e);
        }
    }
}
