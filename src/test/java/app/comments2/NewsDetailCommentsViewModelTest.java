/*
 * Opens a news article through CommentsViewModel on a fresh ClubContentFixture, signed in or out,
 * and checks the loaded fields and the comment flow. openArticle waits until the heading is
 * non-empty, so every test starts with the article loaded. A signed-in send puts the comment first
 * in the list and moves the count from "0" to "1". A blank send changes neither, and a signed-out
 * send emits a sign-in event and posts nothing.
 */
package app.comments2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.base2.ScreenEvent;
import app.comments.ClubContentFixture;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import schedulers.AppSchedulerProvider;

/**
 * The news article page's view model on the stand-in: the article loads with its heading, body and byline;
 * a signed-in fan's comment appears at the top of its comments with the count raised; a blank comment is
 * not sent, and a signed-out reader is asked to sign in instead of posting.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailCommentsViewModelTest {
    private ClubContentFixture club;

    @After
    public void tearDown() {
        club.stop();
    }

    /**
     * Each test calls this once; it assigns club, which tearDown then stops. The signedIn flag
     * decides whether the fixture writes a signed-in fan into the preferences.
     */
    private CommentsViewModel openArticle(boolean signedIn) throws Exception {
        club = new ClubContentFixture(signedIn);
        CommentsViewModel viewModel = new CommentsViewModel(club.repository, new AppSchedulerProvider());
        viewModel.loadNewsDetail("captain-signs-new-deal");
        ClubContentFixture.await(() -> !viewModel.getHeading().get().isEmpty());
        return viewModel;
    }

    @Test
    public void articleLoadsAndAPostedCommentAppears() throws Exception {
        CommentsViewModel viewModel = openArticle(true);
        assertEquals("Captain signs new deal", viewModel.getHeading().get());
        assertTrue(viewModel.getArticleBody().get().contains("Two more seasons at the club"));
        // Only the byline's prefix is checked; whatever follows the separator is not pinned.
        assertTrue(viewModel.getAuthorAndDate().get().startsWith("By Club Media | "));

        viewModel.getCommentText().set("Well deserved");
        viewModel.onSubmitComment(new View(RuntimeEnvironment.getApplication()));
        ClubContentFixture.await(() -> !viewModel.getCommentsList().isEmpty());

        assertEquals("Well deserved", viewModel.getCommentsList().get(0).getCommentText());
        assertEquals("1", viewModel.getCommentsCount().get());
    }

    @Test
    public void blankCommentIsNotSent() throws Exception {
        CommentsViewModel viewModel = openArticle(true);

        viewModel.getCommentText().set("   ");
        viewModel.onSubmitComment(new View(RuntimeEnvironment.getApplication()));
        // The pause lets any send that had started finish on its io thread before the always-true
        // await and the checks run.
        Thread.sleep(300);
        ClubContentFixture.await(() -> true);

        assertTrue(viewModel.getCommentsList().isEmpty());
        assertEquals("0", viewModel.getCommentsCount().get());
    }

    @Test
    public void signedOutReaderIsAskedToSignInInsteadOfPosting() throws Exception {
        CommentsViewModel viewModel = openArticle(false);
        List<Object> events = new ArrayList<>();
        // The observer is registered before the send so the event is caught. Only the last event
        // is checked, since earlier ones may already have been delivered.
        viewModel.getLiveEvent().observeForever(events::add);

        viewModel.getCommentText().set("Well deserved");
        viewModel.onSubmitComment(new View(RuntimeEnvironment.getApplication()));

        assertEquals(new ScreenEvent.ClickedOnUserProfile(true, false), events.get(events.size() - 1));
        assertTrue(viewModel.getCommentsList().isEmpty());
    }
}
