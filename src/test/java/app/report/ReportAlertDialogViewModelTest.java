package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.base2.ScreenEvent;
import app.comments.ClubContentFixture;

import com.telvora.repository.models.mapped.Comments;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schedulers.AppSchedulerProvider;

/**
 * Reporting a comment through the report dialog's view model: the backend takes the report of a comment
 * that exists (the dialog is told to close, with success set for its listener), refuses one for a comment
 * it does not know, and without a payload the view model sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportAlertDialogViewModelTest {
    private ClubContentFixture club;
    private ReportAlertDialogViewModel viewModel;
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        club = new ClubContentFixture(true);
        viewModel = new ReportAlertDialogViewModel(club.repository, new AppSchedulerProvider());
        viewModel.getLiveEvent().observeForever(events::add);
    }

    @After
    public void tearDown() {
        club.stop();
    }

    /** The payload as the dialog builds it from its arguments, with the reason the view model gives. */
    private CommentReportPayload payloadFor(int assetId, int assetTypeId, int commentId) {
        CommentReportPayload payload = new CommentReportPayload();
        payload.setAssetId(assetId);
        payload.setAssetTypeId(assetTypeId);
        payload.setCommentId(commentId);
        payload.setCommentText("rude words");
        payload.setReportReason(viewModel.getReportReason());
        return payload;
    }

    @Test
    public void reportOfAPostedCommentIsAccepted() {
        Comments posted = club.postComment(101, "rude words");
        viewModel.setPayload(payloadFor(101, 1, posted.getCommentId()));

        viewModel.submitReport();
        ClubContentFixture.await(() -> events.stream().anyMatch(e -> e instanceof ScreenEvent.ClickedOnDialogDismiss));

        assertEquals(Boolean.TRUE, viewModel.getReportSuccess().get());
        assertEquals(1, club.server.reportsOf(posted.getCommentId()));
    }

    @Test
    public void reportOfAnUnknownCommentIsRefused() {
        viewModel.setPayload(payloadFor(101, 1, 999));

        viewModel.submitReport();
        ClubContentFixture.await(() -> events.stream().anyMatch(e -> e instanceof ScreenEvent.DisplayMessages));

        assertEquals(Boolean.FALSE, viewModel.getReportSuccess().get());
        assertFalse(events.stream().anyMatch(e -> e instanceof ScreenEvent.ClickedOnDialogDismiss));
    }

    @Test
    public void withoutAPayloadNothingIsSentAndTheDialogCloses() {
        viewModel.submitReport();

        assertTrue(events.get(0) instanceof ScreenEvent.ClickedOnDialogDismiss);
        assertEquals(new ScreenEvent.DisplayMessages("Something went wrong! Try again later"), events.get(1));
        assertEquals(Boolean.FALSE, viewModel.getReportSuccess().get());
    }
}
