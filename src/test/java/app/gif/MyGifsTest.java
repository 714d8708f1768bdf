/*
 * The my-GIFs view models run against a GifBackend signed in as fan-token and stopped in tearDown.
 * submit() uploads straight through the repository, and the tests refer to the first and second
 * uploads as GIFs 1 and 2. The desk's review call then moves a GIF from the pending list into the
 * rejected or the approved list. Each list view model is read after fetching page 1. Deletion goes
 * through GifPreviewDeleteViewModel, whose events land in the shared events list.
 */
package app.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.base2.ScreenEvent;
import app.viewmodel3.FeaturedGifsViewModel;
import app.viewmodel3.GalleryViewModel;
import app.viewmodel3.GifCategoryViewModel;
import app.viewmodel3.GifPreviewDeleteViewModel;
import app.viewmodel3.GifSearchViewModel;

import com.telvora.repository.models.api.galbeDex.GalbeDexResponse;
import com.telvora.repository.models.mapped.GifListItem;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 35, manage my GIFs: a fan's submissions show up in the pending, rejected and approved tabs as
 * the club's desk reviews them (FeaturedGifs / GifSearch / GifCategory view models), an approved one
 * joins the club's GIF grid (GalleryViewModel) as a real GIF, and the preview deletes it for good.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGifsTest {
    private GifBackend backend;
    /**
     * A new test object per test means this list starts empty each time.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = new GifBackend();
        backend.signIn("fan-token");
    }

    @After
    public void tearDown() {
        backend.server.stop();
    }

    /** A submission as the recorder's upload call sends it: video, then a JPEG thumbnail, then the frame. */
    private void submit() throws Exception {
        // An 8 by 6 RGB picture with one pixel set is encoded as JPEG by ImageIO, so the thumbnail
        // part holds real image bytes.
        BufferedImage picture = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        picture.setRGB(2, 2, 0xff0000);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(picture, "jpg", jpeg);
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Both files go under the same form name, file, and are told apart only by file name and
        // order.
        parts.add(MultipartBody.Part.createFormData("file", "ET_GIF_VID.mp4",
                RequestBody.create(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}, MediaType.parse("multipart/form-data"))));
        parts.add(MultipartBody.Part.createFormData("file", "EC_GIF_THUMBNAIL.jpg",
                RequestBody.create(jpeg.toByteArray(), MediaType.parse("multipart/form-data"))));
        HashMap<String, RequestBody> fields = new HashMap<>();
        // frame_id and frame_url travel as plain-text parts beside the files.
        fields.put("frame_id", RequestBody.create("2", MediaType.parse("text/plain")));
        fields.put("frame_url", RequestBody.create("jersey.png", MediaType.parse("text/plain")));
        // blockingFirst waits for the first emission, so submit returns only after the desk has
        // answered. A status of "1" is the accepted case.
        GalbeDexResponse response = (GalbeDexResponse) backend.repository.uploadGifVideos(parts, fields).blockingFirst();
        assertEquals("1", response.getContent().getStatus());
    }

    @SuppressWarnings("unchecked")
    private static List<GifListItem> list(Object value) {
        return (List<GifListItem>) value;
    }

    @Test
    public void submissionsMoveBetweenTabsAsTheDeskReviewsThem() throws Exception {
        // After two uploads, the desk holds GIFs 1 and 2 as pending.
        submit();
        submit();
        FeaturedGifsViewModel pending = new FeaturedGifsViewModel(backend.repository, backend.schedulers);
        pending.fetchGifs(1);
        assertEquals(2, list(pending.getPrimaryList().getValue()).size());

        // GIF 1 is rejected with a reason and GIF 2 is approved with an empty one. Reviewing GIF 2
        // again gets 409.
        assertEquals(200, backend.server.gifs().review(1, false, "Frame hides the face").get("status").getAsInt());
        assertEquals(200, backend.server.gifs().review(2, true, "").get("status").getAsInt());
        assertEquals("a reviewed GIF can't be reviewed again", 409,
                backend.server.gifs().review(2, false, "late").get("status").getAsInt());

        pending.fetchGifs(1);
        // With both GIFs reviewed, the pending fetch finds nothing and sets the empty flag.
        assertEquals("nothing pending any more", Boolean.TRUE, pending.getEmptyFlag().get());
        GifSearchViewModel rejected = new GifSearchViewModel(backend.repository, backend.schedulers);
        rejected.fetchGifs(1);
        List<GifListItem> rejectedItems = list(rejected.getPrimaryList().getValue());
        assertEquals(1, rejectedItems.size());
        // The reason given at review time reaches the rejected item unchanged.
        assertEquals("Frame hides the face", rejectedItems.get(0).getReasonText());

        GifCategoryViewModel approved = new GifCategoryViewModel(backend.repository, backend.schedulers);
        approved.fetchGifs(1);
        GifListItem gif = list(approved.getPrimaryList().getValue()).get(0);
        // The approved GIF's file URL is built from its id, 2, on the server's base URL.
        assertEquals(backend.server.baseUrl() + "gifs/files/2.gif", gif.getGifUrl());
        assertEquals(Integer.valueOf(1), gif.isGifCreated());
        // Only the shape of the date is checked: two digits, two digits and four digits, with
        // slashes between them.
        assertTrue(gif.getGifCreatedDate().matches("\\d\\d/\\d\\d/\\d{4}"));

        GalleryViewModel club = new GalleryViewModel(backend.repository, backend.schedulers);
        club.fetchItems(1);
        // The approved GIF is the first item in the club gallery.
        assertEquals(gif.getGifGalleryId(), list(club.getPrimaryList().getValue()).get(0).getGifGalleryId());

        GifPreviewDeleteViewModel preview = new GifPreviewDeleteViewModel(backend.repository, backend.schedulers);
        preview.getLiveEvent().observeForever(events::add);
        preview.bindItem(gif, true);
        // Deleting the approved GIF sends the screen back, and the approved tab is empty on the
        // next fetch.
        preview.onDeleteClicked();
        assertTrue(events.get(events.size() - 1) instanceof ScreenEvent.GoBackToNextScreen);
        approved.fetchGifs(1);
        assertEquals("the deleted GIF is gone", Boolean.TRUE, approved.getEmptyFlag().get());

        // Deleting the same GIF a second time finds nothing and shows the not-found message.
        preview.onDeleteClicked();
        assertEquals("No such GIF of yours", ((ScreenEvent.DisplayMessages) events.get(events.size() - 1)).getMessage());
    }

    @Test
    public void anotherFanSeesNoneOfMyGifsAndCannotDeleteThem() throws Exception {
        submit();
        // Switching the token to another fan leaves GIF 1 owned by fan-token.
        backend.signIn("other-fan");
        FeaturedGifsViewModel pending = new FeaturedGifsViewModel(backend.repository, backend.schedulers);
        pending.fetchGifs(1);
        assertEquals(Boolean.TRUE, pending.getEmptyFlag().get());

        GifListItem mine = new GifListItem();
        // Only the gallery id is set, and 1 is the first fan's submission.
        mine.setGifGalleryId(1);
        GifPreviewDeleteViewModel preview = new GifPreviewDeleteViewModel(backend.repository, backend.schedulers);
        preview.getLiveEvent().observeForever(events::add);
        preview.bindItem(mine, false);
        preview.onDeleteClicked();
        assertEquals("No such GIF of yours", ((ScreenEvent.DisplayMessages) events.get(events.size() - 1)).getMessage());
    }

    @Test
    public void signedOutFanMustLogInToSaveOrShare() {
        // First launch is turned off before any view model is built. Save and share are then both
        // expected to answer with the login message.
        backend.repository.setFirstLaunch(false);
        GifPreviewDeleteViewModel preview = new GifPreviewDeleteViewModel(backend.repository, backend.schedulers);
        preview.getLiveEvent().observeForever(events::add);
        preview.onSaveClicked();
        assertEquals("Kindly logged in to continue", ((ScreenEvent.DisplayMessages) events.get(events.size() - 1)).getMessage());
        preview.onShareClicked();
        assertEquals("Kindly logged in to continue", ((ScreenEvent.DisplayMessages) events.get(events.size() - 1)).getMessage());
        GalleryViewModel club = new GalleryViewModel(backend.repository, backend.schedulers);
        // checkLoginStatus returns false and also raises the logged-out flag.
        assertTrue(!club.checkLoginStatus() && club.getLoggedOutFlag().get());
    }
}
