/*
 * Loads a club video's detail through ReplyViewModel on a signed-in ClubContentFixture and then
 * sends comments on it. setUp blocks until the detail LiveData holds a value, so both tests begin
 * with the video loaded. The send handler takes its text from the commentInput field. A comment
 * that goes through becomes the first entry in the comments list; a blank one leaves the list
 * empty.
 */
package app.comment.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.comments.ClubContentFixture;

import com.telvora.repository.models.mapped.Comments;
import com.telvora.repository.models.mapped.VideosDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import schedulers.AppSchedulerProvider;

/**
 * A club video's page (its view model) on the stand-in: the video's details load, a fan's comment on it
 * appears at the top of its comments, and a blank one is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailReplyViewModelTest {
    private ClubContentFixture club;
    private ReplyViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        club = new ClubContentFixture(true);
        viewModel = new ReplyViewModel(club.repository, new AppSchedulerProvider());
        viewModel.loadVideoDetail("nets-session");
        ClubContentFixture.await(() -> viewModel.getVideoDetailLiveData().getValue() != null);
    }

    @After
    public void tearDown() {
        club.stop();
    }

    @Test
    public void videoLoadsAndACommentAppears() {
        VideosDetail detail = (VideosDetail) viewModel.getVideoDetailLiveData().getValue();
        assertEquals("Nets session", detail.getHeading());
        // The video id field already holds 201 once the detail has loaded, before any comment is
        // sent.
        assertEquals(Integer.valueOf(201), viewModel.getVideoIdField().get());

        viewModel.getCommentInput().set("Looking sharp");
        viewModel.onSendClicked(new View(RuntimeEnvironment.getApplication()));
        ClubContentFixture.await(() -> !viewModel.getComments().isEmpty());

        assertEquals("Looking sharp", ((Comments) viewModel.getComments().get(0)).getCommentText());
    }

    @Test
    public void blankCommentIsNotSent() throws Exception {
        viewModel.getCommentInput().set("  ");
        viewModel.onSendClicked(new View(RuntimeEnvironment.getApplication()));
        // A sent comment would come back on an io thread, so the pause gives it time. The
        // always-true await then passes through the fixture's looper handling, so any answer would
        // reach the list before the check.
        Thread.sleep(300);
        ClubContentFixture.await(() -> true);

        assertTrue(viewModel.getComments().isEmpty());
    }
}
