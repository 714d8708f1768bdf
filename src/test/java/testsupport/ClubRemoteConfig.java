package testsupport;

import android.content.Context;

import clubserver.ClubServer;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;
import com.telvora.R;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/** The in-app Remote Config defaults, their club-server addresses pointed at a stand-in running on another port. */
public final class ClubRemoteConfig {
    private ClubRemoteConfig() {
    }

    public static void pointAt(LocalRemoteConfig config, ClubServer server) {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, String> defaults = DefaultsXmlParser.getDefaultsFromXml(context, R.xml.remote_config_defaults);
        for (Map.Entry<String, String> entry : defaults.entrySet()) {
            config.publish(entry.getKey(),
                    entry.getValue().replace("http://127.0.0.1:" + ClubServer.DEFAULT_PORT + "/", server.baseUrl()));
        }
        config.fetchAndActivate();
    }

    /**
     * Drops the app's process-wide Remote Config instance (LocalRemoteConfig.getInstance), so values a test
     * published on it do not reach the tests after it (Robolectric runs them in one process): the next
     * getInstance starts from the console's values again. Tests that publish on it call this when they end.
     */
    public static void reset() {
        try {
            Field instance = LocalRemoteConfig.class.getDeclaredField("instance");
            instance.setAccessible(true);
            synchronized (LocalRemoteConfig.class) {
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
