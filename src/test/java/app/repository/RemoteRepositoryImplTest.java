package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.login.ClubBackend;

import com.telvora.repository.models.mapped.Comments;
import com.telvora.repository.models.mapped.CommentsList;
import com.telvora.repository.models.mapped.Squad;
import com.telvora.repository.models.mapped.payloads.CommentPayload;

import io.reactivex.Notification;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * RemoteRepositoryImpl against the in-process club backend stand-in, with its URLs and keys read
 * from the Remote Config stand-in that publishes the in-app defaults (the stand-in's port put in
 * place of the default one): a list mapped for its screen, a posted comment read back, and an
 * error answer reaching the caller as the app's network layer turns it into an error.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteRepositoryImplTest {
    private ClubBackend backend;
    private RemoteRepositoryImpl repository;

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
        repository = backend.repository;
    }

    @After
    public void tearDown() {
        backend.stop();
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
        assertEquals(backend.server.baseUrl() + "images/players/51.png", player.getPlayerImageUrl());
    }

    private static CommentPayload comment(String text) {
        CommentPayload payload = new CommentPayload();
        payload.setAsset_id(101);
        payload.setAsset_type_id(1);
        payload.setComment_text(text);
        return payload;
    }

    @Test
    public void aSignedInFansCommentIsReadBackWithTheAssetsComments() {
        backend.register("Asha Rao", "9000000071", "Mumbai");
        backend.signIn("9000000071");
        repository.postComment(comment("What a signing")).blockingFirst();

        CommentsList comments = (CommentsList) repository.fetchComments("101", "1", 0, 1).blockingFirst();
        List<String> texts = new ArrayList<>();
        for (Comments item : comments.getCommentList()) {
            texts.add(item.getCommentText());
        }
        assertTrue(texts.toString(), texts.contains("What a signing"));
        assertEquals(Integer.valueOf(101), comments.getAssetId());
    }

    @Test
    public void aCommentWithoutSignInReachesTheCallerAsTheServerError() {
        Throwable error = ((Notification<?>) repository.postComment(comment("Anonymous")).materialize().blockingFirst()).getError();
        assertTrue(String.valueOf(error), error instanceof IOException);
        assertEquals("Server Error Occurred", error.getMessage());
    }
}
