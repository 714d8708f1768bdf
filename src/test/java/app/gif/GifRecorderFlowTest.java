/*
 * The recorder's view models are driven directly, with no activity, against a fresh GifBackend per
 * test whose server tearDown stops. Every observed view model's live events go into one shared
 * list. Checks read the list's last entry or, through lastMessage, its latest message. Signing in
 * is left to each test, so the backend starts signed out. The main test runs the sign-in check,
 * the frame fetch, the terms and frame validation and the upload. It ends by confirming, through
 * the desk's review call, that the upload was stored.
 */
package app.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.base2.ScreenEvent;
import app.viewmodel.AuthViewModel;
import app.viewmodel.GalbeDexViewModel;

import com.telvora.repository.models.mapped.GifFramesItem;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 34, record a fan GIF: the GIF creator's AuthViewModel lets only a signed-in fan on to the
 * recorder; the recorder's GalbeDexViewModel loads the frames, enforces terms and frame choice, and
 * submits the take (video + thumbnail + frame) to the club's GIF desk, which keeps it pending.
 */
@RunWith(RobolectricTestRunner.class)
public class GifRecorderFlowTest {
    private GifBackend backend;
    /**
     * JUnit makes a new test object per test, so this list starts empty each time and collects
     * events from every view model the test observes.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new GifBackend();
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    /**
     * The observer is attached before returning, so events from the first call on the view model
     * are captured. Uploads are written under the app's files directory.
     */
    private GalbeDexViewModel recorder() {
        GalbeDexViewModel viewModel = new GalbeDexViewModel(backend.repository, backend.schedulers);
        viewModel.getLiveEvent().observeForever(events::add);
        viewModel.setOutputDirectory(RuntimeEnvironment.getApplication().getFilesDir());
        return viewModel;
    }

    /**
     * Walks back from the newest event, skipping other event types, and returns null when no
     * message was ever shown.
     */
    private String lastMessage() {
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i) instanceof ScreenEvent.DisplayMessages) {
                return ((ScreenEvent.DisplayMessages) events.get(i)).getMessage();
            }
        }
        return null;
    }

    /**
     * Writes the same fixed bytes to take.mp4 on every call, replacing any earlier file, and
     * returns that file.
     */
    private File take() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "take.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        return video;
    }

    @Test
    public void signedInFanRecordsPicksAFrameAndSubmits() throws Exception {
        backend.signIn("fan-token");
        AuthViewModel creator = new AuthViewModel(backend.repository, backend.schedulers);
        creator.getLiveEvent().observeForever(events::add);
        creator.checkLoginStatus();
        assertTrue(events.get(events.size() - 1) instanceof ScreenEvent.GoBackToNextScreen);

        GalbeDexViewModel viewModel = recorder();
        viewModel.fetchFrames();
        @SuppressWarnings("unchecked")
        List<GifFramesItem> frames = (List<GifFramesItem>) viewModel.getFramesLiveData().getValue();
        assertEquals(3, frames.size());
        assertEquals(backend.server.baseUrl() + "images/frames/jersey.png", frames.get(1).getFrameUrl());
        assertTrue(viewModel.isUploadButtonVisible().get());

        // One toggle turns terms on from the starting state, as termsComeFirstThenTheFrame shows.
        viewModel.toggleTerms();
        viewModel.selectFrame(frames.get(1));
        viewModel.validateAndSubmit();
        assertTrue(events.get(events.size() - 1) instanceof ScreenEvent.ClickedOnSaveVideo);

        File video = take();
        viewModel.prepareAndUpload(video, video.getAbsolutePath());
        assertTrue("the desk took it: submit state", viewModel.isSubmitVisible().get());
        assertTrue(viewModel.isSaveEnabled().get());
        // A 200 from the desk's review of GIF 1 shows the upload was stored as pending. A GIF that
        // was already reviewed gets 409 instead, as MyGifsTest checks.
        assertEquals("the desk kept it pending for review", 200, backend.server.gifs().review(1, false, "Blurry").get("status").getAsInt());
    }

    @Test
    public void signedOutFanIsSentToLogin() {
        AuthViewModel creator = new AuthViewModel(backend.repository, backend.schedulers);
        creator.getLiveEvent().observeForever(events::add);
        creator.checkLoginStatus();
        // Without signIn, the login check ends in Idle instead of moving on.
        assertTrue(events.get(events.size() - 1) instanceof ScreenEvent.Idle);
    }

    @Test
    public void termsComeFirstThenTheFrame() {
        GalbeDexViewModel viewModel = recorder();
        viewModel.validateAndSubmit();
        assertEquals("Please accept Terms and Conditions", lastMessage());
        viewModel.toggleTerms();
        viewModel.validateAndSubmit();
        assertEquals("Please select frame", lastMessage());
        // A second toggle turns terms off again, so even with a frame picked the terms check comes
        // first.
        viewModel.toggleTerms();
        viewModel.selectFrame(new GifFramesItem("1", "x", false));
        viewModel.validateAndSubmit();
        assertEquals("terms off again blocks the submit", "Please accept Terms and Conditions", lastMessage());
    }

    @Test
    public void deskRefusesAnUnknownFrameAndASignedOutUpload() throws Exception {
        backend.signIn("fan-token");
        GalbeDexViewModel viewModel = recorder();
        // Frame id 99 is not among the desk's frames, so the upload is refused and the submit
        // state stays off.
        viewModel.selectFrame(new GifFramesItem("99", "nowhere", true));
        File video = take();
        viewModel.prepareAndUpload(video, video.getAbsolutePath());
        assertEquals("Please select a valid frame", lastMessage());
        assertFalse(viewModel.isSubmitVisible().get());

        // With an empty token the upload fails. The failure shows the generic server message and
        // turns save back on.
        backend.repository.setUserToken("");
        viewModel.selectFrame(new GifFramesItem("1", "x", true));
        viewModel.prepareAndUpload(video, video.getAbsolutePath());
        assertEquals("Server Error Occurred", lastMessage());
        assertTrue("save is on again after the error", viewModel.isSaveEnabled().get());
        assertFalse(viewModel.isSubmitVisible().get());
    }
}
