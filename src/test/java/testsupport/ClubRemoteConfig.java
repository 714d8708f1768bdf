package testsupport;

import android.content.Context;

import clubserver.ClubServer;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;
import com.telvora.R;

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
}
