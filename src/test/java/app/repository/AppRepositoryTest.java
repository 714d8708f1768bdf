/*
 * Runs AppRepository calls against ClubKotlinBackend and blocks on each returned observable, so
 * results can be asserted directly. Successful calls check the mapped fields a screen reads.
 * Failing calls use materialize to turn the error signal into a value, so blockingFirst returns a
 * notification carrying the error instead of throwing. Sign-in is set by writing the user guid
 * into the backend's preferences, and the auth key by publishing a new remote-config value.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvora.repository.models.mapped.Comments;
import com.telvora.repository.models.mapped.CommentsList;
import com.telvora.repository.models.mapped.News;
import com.telvora.repository.models.mapped.Standings;
import com.telvora.repository.models.mapped.payloads.CommentPayload;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.ClubKotlinBackend;

/**
 * AppRepository (the Kotlin screens' repository) against the in-process club backend stand-in: a
 * list loads and is mapped for its screen, a posted comment is read back, and error answers reach
 * the caller as the network layer turns them into errors.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRepositoryTest {
    private ClubKotlinBackend backend;
    private AppRepository repository;

    @Before
    public void setUp() throws Exception {
        backend = new ClubKotlinBackend();
        repository = backend.repository;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void newsPageIsMappedWithTheThumbnailPath() {
        // Ten are asked for, yet two come back, so the server's page size decides, not the
        // requested size.
        List<News> page = repository.getNews(1, 10).blockingFirst();
        assertEquals(2, page.size());
        assertEquals("Captain signs new deal", page.get(0).getTitle());
        assertEquals("captain-signs-new-deal", page.get(0).getTitleAlias());
        // The full URL begins with the backend's base address, so only the mapped path at the end
        // is compared.
        assertTrue(page.get(0).getImageUrl().endsWith("news/0/captain.jpg"));
        // the stand-in keeps two a page: page 2 holds the third item
        assertEquals(1, repository.getNews(2, 10).blockingFirst().size());
    }

    @Test
    public void standingsListTheLeague() {
        List<Standings> table = repository.getStandings(false).blockingFirst();
        assertTrue(table.size() > 1);
    }

    @Test
    public void postedCommentIsReadBack() {
        // The guid in preferences is what the repository sends as the commenter; a non-empty value
        // counts as signed in.
        backend.preferences.setUserGuid("fan-guid-1");
        CommentPayload payload = new CommentPayload();
        payload.setAsset_id(101);
        payload.setAsset_type_id(1);
        payload.setComment_text("What a signing");
        repository.postAssetComment(payload).blockingFirst();

        // Reads asset 101, type 1 back as strings, matching the posted payload's ids.
        CommentsList comments = repository.getCommentsPage("101", "1", 10, 1).blockingFirst();
        List<String> texts = new ArrayList<>();
        for (Comments comment : comments.getCommentList()) {
            texts.add(comment.getCommentText());
        }
        assertTrue(texts.toString(), texts.contains("What a signing"));
    }

    @Test
    public void commentWithoutSignInIsRefused() {
        // An empty guid counts as not signed in, so the server refuses the comment.
        backend.preferences.setUserGuid("");
        CommentPayload payload = new CommentPayload();
        payload.setAsset_id(101);
        payload.setAsset_type_id(1);
        payload.setComment_text("Anonymous");
        // getError is non-null only when the call failed. If it succeeded, the assertion message
        // prints "null".
        Throwable error = repository.postAssetComment(payload).materialize().blockingFirst().getError();
        assertTrue(String.valueOf(error), error instanceof IOException);
        // The network layer replaces the server's answer with this fixed message.
        assertEquals("Server Error Occurred", error.getMessage());
    }

    @Test
    public void wrongAuthKeyEndsTheListWithAnError() {
        // The new key takes effect only after fetchAndActivate; the next request carries it and
        // ends in an error.
        backend.remoteConfig.publish("auth_key", "not-the-key");
        backend.remoteConfig.fetchAndActivate();
        Throwable error = repository.getNews(1, 10).materialize().blockingFirst().getError();
        assertTrue(String.valueOf(error), error instanceof IOException);
    }
}
