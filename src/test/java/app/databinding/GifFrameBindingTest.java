/*
 * Inflates the frame row under the app theme, wraps it in GifFrameBinding, binds a frame item, and
 * checks the border and the picture after executePendingBindings. The picture arrives
 * asynchronously, so the test polls the main looper until the ImageView has a drawable.
 * writePicture supplies a real PNG in the cache directory for the loader to decode. A second test
 * shows that the binding rejects a variable it does not declare.
 */
package app.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.telvora.BR;
import com.telvora.R;
import com.telvora.repository.models.mapped.GifFramesItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The GIF creator's frame strip: a frame row is inflated, its binding takes the frame the adapter hands it
 * under BR.viewModel, and the binding's expressions put the frame picture (through the app's loadImage
 * binding adapter) and the selected-frame border on the row.
 */
@RunWith(RobolectricTestRunner.class)
public class GifFrameBindingTest {

    @Test
    public void selectedFrameShowsItsPictureAndBorder() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View row = LayoutInflater.from(context).inflate(R.layout.row_gif_frames_item, null, false);
        GifFrameBinding binding = new GifFrameBinding(null, row);
        File picture = writePicture(context);

        // setVariable returns true for a variable the binding declares; the third GifFramesItem
        // argument marks the frame as selected.
        assertTrue(binding.setVariable(BR.viewModel, new GifFramesItem("7", picture.getAbsolutePath(), true)));
        binding.executePendingBindings();

        // Read right after executePendingBindings, so the border is applied synchronously, unlike
        // the picture.
        assertNotNull("a selected frame gets the border", row.getBackground());
        ImageView frameImage = row.findViewById(R.id.frameImage);
        // Polls for up to 30 s, sleeping 10 ms and idling the main looper each time so that loader
        // results posted to the main thread get applied.
        long until = System.currentTimeMillis() + 30000;
        while (frameImage.getDrawable() == null && System.currentTimeMillis() < until) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the frame picture is loaded into the row", frameImage.getDrawable() instanceof BitmapDrawable);
        assertFalse(binding.hasPendingBindings());

        binding.setVariable(BR.viewModel, new GifFramesItem("8", picture.getAbsolutePath(), false));
        binding.executePendingBindings();
        // Rebinding the same row with an unselected frame has to remove the border, not keep the
        // old one.
        assertNull("an unselected frame has no border", row.getBackground());
    }

    @Test
    public void otherVariablesAreRefused() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View row = LayoutInflater.from(context).inflate(R.layout.row_gif_frames_item, null, false);
        GifFrameBinding binding = new GifFrameBinding(null, row);
        // BR.termsAndConditionsViewModel is a different variable id, so setVariable returns false
        // and binds nothing.
        assertFalse(binding.setVariable(BR.termsAndConditionsViewModel, new GifFramesItem("7", "x", true)));
    }

    private static File writePicture(Context context) throws Exception {
        // An 8 by 8 red bitmap is enough for a decodable file; PNG is lossless, so the quality
        // argument of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(context.getCacheDir(), "frame.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
