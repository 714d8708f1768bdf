package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import clubserver.ClubServer;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.R;
import com.telvora.repository.local.prefs.AppPreferences;
import com.telvora.repository.models.mapped.Squad;

import java.util.List;

import network.api.ApiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import schedulers.AppSchedulerProvider;
import testsupport.ClubRemoteConfig;
import testsupport.ClubApi;

/**
 * RemoteRepositoryImpl against the in-process club backend stand-in, with its URLs and keys read
 * from the Remote Config stand-in that publishes the in-app defaults (the stand-in's port put in
 * place of the default one).
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteRepositoryImplTest {
    private ClubServer server;
    private RemoteRepositoryImpl repository;

    @Before
    public void setUp() throws Exception {
        server = ClubServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        LocalRemoteConfig remoteConfig = new LocalRemoteConfig(context);
        ClubRemoteConfig.pointAt(remoteConfig, server);
        ApiService api = ClubApi.create(server, ApiService.class);
        AppPreferences preferences = new AppPreferences(
                context.getSharedPreferences("application_preference_name", Context.MODE_PRIVATE));
        repository = new RemoteRepositoryImpl(api, new AppSchedulerProvider(), preferences, remoteConfig);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void womenSquadLoadsAndIsMappedForTheSquadScreen() {
        List<Squad> squad = (List<Squad>) repository.fetchWomenSquad().blockingFirst();

        assertEquals(1, squad.size());
        Squad player = squad.get(0);
        assertEquals("Meera", player.getFirstName());
        assertEquals("Shah", player.getLastName());
        assertEquals("Bowler", player.getRole());
        assertFalse(player.isSupportStaff());
        assertEquals(server.baseUrl() + "images/players/51.png", player.getPlayerImageUrl());
    }
}
