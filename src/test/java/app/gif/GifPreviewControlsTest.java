/*
 * Creates an approved GIF through the club server, opens GifPreviewActivity on it in Robolectric
 * with native graphics, and works its four controls. setUp builds a GifBackend, points the shared
 * LocalRemoteConfig instance at the backend's server and signs a fan in. tearDown forgets
 * file-provider paths, resets remote config and stops the server. The test draws the whole window
 * into a bitmap and compares each control's centre pixel with its corner and with the other
 * controls. It then clicks download, share and delete in that order, since delete ends the screen.
 */
package app.gif;

import static app.login.ClubBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import app.viewmodel3.GifCategoryViewModel;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.repository.models.api.galbeDex.GalbeDexResponse;
import com.telvora.repository.models.mapped.GifListItem;
import com.telvora.ui.myGifCordon.activity.GifPreviewActivity;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.ClubRemoteConfig;

/**
 * Job 35, an approved GIF's preview: its back, delete, download and share controls are drawn where a fan finds them,
 * each in its own colour and with its word; download hands the GIF's address to the download manager, share offers
 * the GIF's file and delete, confirmed, removes it at the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifPreviewControlsTest {
    private GifBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new GifBackend();
        // GifBackend already configures its own LocalRemoteConfig. This also points the shared
        // getInstance one at the same server, and tearDown resets it.
        ClubRemoteConfig.pointAt(LocalRemoteConfig.getInstance(RuntimeEnvironment.getApplication()), backend.server);
        backend.signIn("fan-token");
    }

    @After
    public void tearDown() {
        testsupport.FileProviderPaths.forget();
        ClubRemoteConfig.reset();
        backend.server.stop();
    }

    @Test
    public void theControlsShowApartAndDownloadShareAndDeleteWork() throws Exception {
        GifListItem gif = approvedGif();
        // Granted before the screen opens, so download and share run without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GifPreviewActivity.class)
                .putExtra("gifPreviewDeleteKey", gif).putExtra("show_date", true);
        GifPreviewActivity preview = Robolectric.buildActivity(GifPreviewActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View screen = preview.getWindow().getDecorView();
        // EXACTLY specs fix the window at 1080 by 2340, so every control has a real size and
        // position before drawing.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 2340);
        Bitmap drawn = Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888);
        // Drawing needs GraphicsMode NATIVE; under Robolectric's legacy graphics the bitmap would
        // hold no real pixels to compare.
        screen.draw(new Canvas(drawn));
        List<Integer> colours = new ArrayList<>();
        for (String word : new String[] {"Back", "Delete", "Download", "Share"}) {
            View control = described(screen, word);
            assertNotNull(word, control);
            assertTrue(word + " has room", control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
            int[] at = new int[2];
            control.getLocationInWindow(at);
            // For a control at (100, 200) sized 40 by 40, this samples (120, 220), its centre.
            // That colour is compared with (101, 201), just inside the control's corner.
            int colour = drawn.getPixel(at[0] + control.getWidth() / 2, at[1] + control.getHeight() / 2);
            assertNotEquals(word + " is drawn on its background", drawn.getPixel(at[0] + 1, at[1] + 1), colour);
            // Each colour is stored after its check, so the fourth control is compared against the
            // first three.
            assertTrue(word + " has a colour of its own", !colours.contains(colour));
            colours.add(colour);
        }

        described(screen, "Download").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager downloads = (DownloadManager) preview.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = null;
        // The test does not know the request id, so it tries ids 0 to 9 until the shadow returns a
        // request.
        for (long id = 0; request == null && id < 10; id++) {
            request = shadowOf(downloads).getRequest(id);
        }
        assertEquals(Uri.parse(gif.getGifUrl()), shadowOf(request).getUri());
        assertEquals("Download in progress", ShadowToast.getTextOfLatestToast());

        // Cleared again before share, as in tearDown, so share starts without any paths left from
        // the earlier steps.
        testsupport.FileProviderPaths.forget();
        described(screen, "Share").performClick();
        Intent[] chooser = new Intent[1];
        // The chooser may not start at once, so await polls for it. The one-slot array lets the
        // lambda store the intent, since a lambda cannot assign a local variable.
        await(() -> (chooser[0] = shadowOf(preview).getNextStartedActivity()) != null);
        // The chooser wraps the actual send intent under EXTRA_INTENT.
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.telvora.fileprovider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        described(screen, "Delete").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(preview::isFinishing);
        // A fresh view model fetches page 1 again, so the empty flag reflects what the server
        // holds after the delete.
        GifCategoryViewModel approved = new GifCategoryViewModel(backend.repository, backend.schedulers);
        approved.fetchGifs(1);
        assertEquals("the stand-in holds it no more", Boolean.TRUE, approved.getEmptyFlag().get());
    }

    /** A GIF of the fan's, approved by the club's desk, as the approved list hands it to the preview. */
    @SuppressWarnings("unchecked")
    private GifListItem approvedGif() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // An 8 by 6 blank image, encoded as JPEG, becomes the upload's thumbnail part.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("file", "ET_GIF_VID.mp4",
                RequestBody.create(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'}, MediaType.parse("multipart/form-data"))));
        parts.add(MultipartBody.Part.createFormData("file", "EC_GIF_THUMBNAIL.jpg",
                RequestBody.create(jpeg.toByteArray(), MediaType.parse("multipart/form-data"))));
        HashMap<String, RequestBody> fields = new HashMap<>();
        fields.put("frame_id", RequestBody.create("2", MediaType.parse("text/plain")));
        fields.put("frame_url", RequestBody.create("jersey.png", MediaType.parse("text/plain")));
        // blockingFirst waits for the single response; with trampoline schedulers the whole call
        // runs on this thread.
        GalbeDexResponse response = (GalbeDexResponse) backend.repository.uploadGifVideos(parts, fields).blockingFirst();
        assertEquals("1", response.getContent().getStatus());
        // The GIF is approved at the server so that it appears in the approved list read below.
        assertEquals(200, backend.server.gifs().review(1, true, "").get("status").getAsInt());
        GifCategoryViewModel approved = new GifCategoryViewModel(backend.repository, backend.schedulers);
        approved.fetchGifs(1);
        // The GIF is taken from the approved list through the same view model the app's list uses,
        // so it arrives in the form the preview is opened with.
        return ((List<GifListItem>) approved.getPrimaryList().getValue()).get(0);
    }

    /** The shown view a screen reader names by the word. */
    private static View described(View view, String word) {
        // Checks the view itself before its children, depth first in child order, so the first
        // shown match wins. String.valueOf turns a missing description into "null", which none of
        // the words here match.
        if (view.isShown() && word.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = described(((ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no shown view carries the word; the caller's assertNotNull reports which word
        // was missing.
        return null;
    }
}
