package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.concurrent.dispatchers.DefaultDispatchers;
import app.repository.AppRepository;

import clubserver.ClubServer;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.R;
import com.telvora.repository.remote.ApiService;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import preferences.FeatureFlagSource;


/**
 * The club backend stand-in on a free port and the Kotlin screens' data layer (AppRepository on
 * com.telvora.repository.remote.ApiService, its Remote Config defaults pointed at that port).
 */
public final class ClubKotlinBackend {
    public final ClubServer server;
    public final LocalRemoteConfig remoteConfig;
    public final FeatureFlagSource preferences;
    public final DefaultDispatchers dispatchers = new DefaultDispatchers();
    public final AppRepository repository;

    public ClubKotlinBackend() throws Exception {
        server = ClubServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        remoteConfig = new LocalRemoteConfig(context);
        ClubRemoteConfig.pointAt(remoteConfig, server);
        ApiService api = ClubApi.create(server, ApiService.class);
        preferences = new FeatureFlagSource(
                context.getSharedPreferences("application_preference_name", Context.MODE_PRIVATE));
        repository = new AppRepository(api, dispatchers, preferences, remoteConfig);
    }

    /** Runs the main looper until the condition holds (answers arrive on the io threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < until) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void stop() {
        server.stop();
    }
}
