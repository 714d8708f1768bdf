/*
 * Builds an OkHttpClient from NetworkModule's cache, logging, request and curl-logging
 * interceptors and certificate pinner, and sends it requests against a ClubServer started for each
 * test and stopped after it. The tests check that a 200 answer comes back unchanged, that an error
 * status is turned into an IOException before it reaches the caller, and that apiService over
 * retrofit of the client's builder yields an ApiService.
 */
package app.di2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import clubserver.ClubServer;

import com.google.firebase.remoteconfig.LocalRemoteConfig;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The club graph's HTTP client, made as ApplicationComponentImpl makes it from NetworkModule,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkModuleTest {
    private ClubServer server;
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        server = ClubServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        NetworkModule module = new NetworkModule();
        client = module.okHttpClientBuilder(module.cache2(app), module.loggingInterceptor(),
                module.requestInterceptor(), module.curlLoggingInterceptor(),
                module.certificatePinner(new LocalRemoteConfig(app))).build();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void answeredRequestPassesThrough() throws IOException {
        // Each request carries the server's key in an auth header; try-with-resources closes the
        // response and its body.
        try (Response response = client.newCall(new Request.Builder().url(server.baseUrl() + "squad").header("auth", server.authKey()).build()).execute()) {
            assertEquals(200, response.code());
        }
    }

    @Test
    public void errorStatusBecomesAnIOException() {
        try {
            // The error is expected as an IOException thrown from execute(), so fail() runs only
            // if a response comes back at all.
            client.newCall(new Request.Builder().url(server.baseUrl() + "no/such/endpoint").header("auth", server.authKey()).build()).execute();
            fail("a 404 must not reach the caller as a response");
        } catch (IOException e) {
            assertEquals("Server Error Occurred", e.getMessage());
        }
    }

    @Test
    public void clubApiIsMadeOnTheModulesRetrofit() {
        NetworkModule module = new NetworkModule();
        // newBuilder() starts from this client's settings, so the Retrofit instance is made on the
        // same interceptors and pinner.
        assertTrue(module.apiService(module.retrofit(client.newBuilder())) instanceof network.api.ApiService);
    }
}
