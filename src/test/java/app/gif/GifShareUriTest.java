package app.gif;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.telvora.ui.myGifCordon.activity.GifPreviewActivity;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 35, sharing a GIF: the preview writes the GIF's bytes to the cache and hands them out through the
 * app's FileProvider, whose authority the code builds as package + ".fileprovider".
 */
@RunWith(RobolectricTestRunner.class)
public class GifShareUriTest {

    @Test
    public void aSharedGifIsReadableThroughTheAppsFileProvider() throws Exception {
        testsupport.FileProviderPaths.forget();
        GifPreviewActivity preview = Robolectric.buildActivity(GifPreviewActivity.class).get();
        byte[] gif = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0};
        Bitmap frame = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

        Uri uri = preview.saveGifToCache(new GifDrawable(preview.getResources(), frame, gif));

        assertEquals("content", uri.getScheme());
        assertEquals("com.telvora.fileprovider", uri.getAuthority());
        try (InputStream in = preview.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(gif, in.readAllBytes());
        }
    }
}
