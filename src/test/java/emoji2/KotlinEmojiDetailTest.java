/*
 * Loads a player's emojis through EmojiDetailViewModel, created by EmojiModule, from a
 * ClubKotlinBackend that is started before the test and stopped after it. The loaded list goes
 * back through updateEmojis before the view model is bound to a hand-inflated emojis_detail
 * layout. The layout's RecyclerView should then hold the same number of items. Last, the adapter's
 * click handler is checked to pass a share through to its listener unchanged.
 */
package emoji2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import app.databinding3.EmojisDetailBinding;

import com.telvora.R;
import com.telvora.repository.models.mapped.EmojiItem;

import emoji3.EmojiAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ClubKotlinBackend;

/**
 * The Kotlin emoji detail screen's view model loads a player's emoji packs from the club stand-in
 * (section headers and their emojis), its binding puts them in the grid, and a tapped emoji's share
 * reaches the screen's share listener.
 */
@RunWith(RobolectricTestRunner.class)
public class KotlinEmojiDetailTest {
    private ClubKotlinBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ClubKotlinBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void packsLoadIntoTheGridAndShareReachesTheScreen() throws Exception {
        EmojiDetailViewModel viewModel = new EmojiModule().createEmojiViewModel(backend.repository, backend.dispatchers);
        // The load finishes after loadEmojis returns, so the next line polls until the LiveData
        // has a value.
        viewModel.loadEmojis("1");
        ClubKotlinBackend.await(() -> viewModel.getEmojis().getValue() != null);
        List<EmojiItem> items = viewModel.getEmojis().getValue();
        assertTrue(items.size() > 1);
        // The first item has view type 0. Below, the adapter shows that same first position with
        // the emoji_detail_header layout.
        assertEquals(0, items.get(0).getViewType());
        // The items go back in through updateEmojis before binding, so the grid is checked against
        // exactly this list.
        viewModel.updateEmojis(items);

        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.emojis_detail, null, false);
        EmojisDetailBinding binding = new EmojisDetailBinding(null, root);
        EmojiAdapter adapter = new EmojiModule().createEmojisAdapter();
        binding.emojisRV.setAdapter(adapter);
        binding.setVariable(9, viewModel);
        // Executing pending bindings right away applies the view model to the grid, so the item
        // count can be read at once.
        binding.executePendingBindings();
        assertEquals(items.size(), adapter.getItemCount());
        assertEquals(R.layout.emoji_detail_header, adapter.getItemViewType(0));

        List<String> shared = new ArrayList<>();
        adapter.setListener((name, url, share) -> shared.add(name + "|" + url + "|" + share));
        // onItemClick is called directly. The listener must receive the name, url and share flag
        // unchanged and in that order.
        adapter.onItemClick("Roar", "emoji/roar.gif", true);
        assertEquals("[Roar|emoji/roar.gif|true]", shared.toString());
    }
}
