/*
 * Posts a comment on article 101 through the fixture, opens the reply view model on it, and sends
 * a blank reply and then a real one. The observer feeds each delivered list into applyComments
 * together with the parent comment. The shown list therefore starts with the parent and grows by
 * the reply. The fixture is created inside the test, so tearDown stops the server this test
 * started.
 */
package app.comments.reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.comments.ClubContentFixture;

import com.telvora.repository.models.mapped.Comments;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schedulers.AppSchedulerProvider;

/**
 * The replies screen's view model against the club stand-in: a fan replies to a comment on an article and
 * the reply comes back under it; an empty reply is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyCommentViewModelTest {
    private ClubContentFixture club;

    @After
    public void tearDown() {
        club.stop();
    }

    /**
     * The asset id and type come from the parent comment, 101 and 1 as postComment sets them,
     * which ties the reply screen to the parent's article.
     */
    private CommentViewModel replyScreenFor(Comments comment) {
        CommentViewModel viewModel = new CommentViewModel(club.repository, new AppSchedulerProvider());
        viewModel.setSelectedComment(comment);
        viewModel.getAssetIdField().set(comment.getAssetId());
        viewModel.getAssetTypeIdField().set(comment.getAssetTypeId());
        return viewModel;
    }

    @Test
    public void aPostedReplyAppearsUnderItsCommentAndAnEmptyOneIsRefused() throws Exception {
        club = new ClubContentFixture(true);
        Comments comment = club.postComment(101, "What a win");
        CommentViewModel viewModel = replyScreenFor(comment);
        viewModel.getCommentsLiveData().observeForever(list -> viewModel.applyComments(comment, list));

        viewModel.loadComments();
        ClubContentFixture.await(() -> viewModel.getCommentsLiveData().getValue() != null);
        assertEquals(1, viewModel.getComments().size());
        // Empty state is true while the only entry is the parent comment, that is, before any
        // reply exists.
        assertTrue(viewModel.getEmptyState().get());

        viewModel.getCommentText().set("   ");
        viewModel.onCommentClicked(null);
        viewModel.getCommentText().set("Agreed, great catch at the end");
        viewModel.onCommentClicked(null);
        // If the blank reply had been sent, the list would reach two with a blank second row and
        // the check below would fail. The cleared input and the false empty state show that the
        // real send finished.
        ClubContentFixture.await(() -> viewModel.getComments().size() == 2);

        List<Comments> shown = viewModel.getComments();
        assertEquals("What a win", shown.get(0).getCommentText());
        assertEquals("Agreed, great catch at the end", shown.get(1).getCommentText());
        assertEquals("", viewModel.getCommentText().get());
        assertEquals(Boolean.FALSE, viewModel.getEmptyState().get());
    }
}
