/*
 * Renders a pack's rows and checks their save and share controls on screen. The pack loads through
 * emojis.EmojisViewModel from the test backend, its rows go into an EmojiAdapter inside a
 * RecyclerView laid out at 1080 by 2340 pixels, and the list is drawn into a bitmap with native
 * graphics. Controls are found by content description and their centre pixels compared, then both
 * are clicked while the adapter's listener records which one was asked for. Rows with neither
 * control are skipped.
 */
package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvora.R;
import com.telvora.repository.models.mapped.EmojiItem;

import emoji.EmojiAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 16, an emoji's pack page: every emoji and sticker row shows a save and a share control, each sized, in a
 * colour of its own and named by its word, and each tells the page which of the two the fan asked for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmojiPackControlsTest {
    private ClubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachRowsSaveAndShareShowApartAndSayWhichWasTapped() throws Exception {
        // The class from the emojis package loads one emoji's packs by id.
        emojis.EmojisViewModel pack = new emojis.EmojisViewModel(backend.repository, backend.schedulers);
        pack.loadEmojis("1");
        ClubBackend.await(() -> pack.getLiveData().getValue() != null);
        EmojiAdapter adapter = new EmojiAdapter(new ArrayList<>());
        adapter.setItems((List<EmojiItem>) pack.getLiveData().getValue());
        List<String> asked = new ArrayList<>();
        // The third listener argument tells a share tap from a save tap.
        adapter.setListener2((name, path, share) -> asked.add(share ? "share" : "save"));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before the list and its rows are created, so rows inflate with it.
        host.setTheme(R.style.AppTheme);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        // The list is never attached to a window, so measuring and laying it out by hand is what
        // makes it create its child rows; without it getChildCount is 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2340);
        Bitmap drawn = Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes draw write real pixels, so colours can be compared.
        list.draw(new Canvas(drawn));

        int rows = 0;
        // Only rows laid out inside the 2340-pixel height are children; all rows of this pack fit.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View save = described(row, "Save");
            View share = described(row, "Share");
            if (save == null && share == null) {
                continue; // a pack's header row
            }
            assertNotNull(save);
            assertNotNull(share);
            assertNotEquals("save and share look different", colourAtCentre(drawn, list, save), colourAtCentre(drawn, list, share));
            save.performClick();
            share.performClick();
            rows++;
        }
        // Three rows with controls, each clicked save then share, give six entries in that order.
        assertEquals(3, rows);
        assertEquals("[save, share, save, share, save, share]", asked.toString());
    }

    /**
     * Adds each ancestor's left and top up to the list, giving the control's centre in list
     * coordinates, which match the bitmap's since the list sits at 0,0. Example: a 100-pixel wide
     * control at left 40 in a row at left 0 gives x = 50 + 40 = 90.
     */
    private static int colourAtCentre(Bitmap drawn, View list, View control) {
        // A zero-sized control would give no pixel of its own, so it fails here.
        assertTrue(control.getWidth() > 0 && control.getHeight() > 0);
        int x = control.getWidth() / 2;
        int y = control.getHeight() / 2;
        for (View v = control; v != list; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        return drawn.getPixel(x, y);
    }

    /** The view a screen reader names by the word. */
    private static View described(View view, String word) {
        // String.valueOf turns a missing description into "null", so such views never match; the
        // search is depth first and returns the first match in child order.
        if (word.contentEquals(String.valueOf(view.getContentDescription()))) {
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
        return null;
    }
}
