// Stand-in for the Firebase Remote Config Kotlin extensions (`Firebase.remoteConfig`,
// `remoteConfigSettings { }`) under the name the project imports. The real service needs Google's
// servers; the instance handed out is the local stand-in LocalRemoteConfig.
package remoteconfigext;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.LocalRemoteConfig;

import firebaseentry.FirebaseRoot;
import kotlin.jvm.functions.Function1;

public final class RemoteConfigExtensions {
    private RemoteConfigExtensions() {
    }

    public static FirebaseRemoteConfig getRemoteConfig(FirebaseRoot firebase) {
        return LocalRemoteConfig.getInstance(firebase.getApplicationContext());
    }

    public static FirebaseRemoteConfigSettings remoteConfigSettings(
            Function1<? super FirebaseRemoteConfigSettings.Builder, ?> init) {
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        init.invoke(builder);
        return builder.build();
    }
}
