/*
 * Checks several content screens through their view models, each built on the repository and
 * schedulers of a fresh ClubBackend from setUp, waiting on the main looper for the answers.
 * SquadViewModel's staff list needs both the staff categories and the squads, and the tests load
 * them in both orders. ZenreTroViewModel loads one player, and two EmojisViewModel classes from
 * different packages load the emoji list and one emoji's packs. Some tests bind the loaded data
 * through SquadAdapter and EmojiAdapter into inflated rows, while CampaignBannerViewModel's click
 * is checked against campaigns set directly.
 */
package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base2.BindingViewHolder;
import app.base2.ScreenEvent;
import app.databinding.EmojiHeaderBinding;
import app.databinding.SquadItemBinding3;
import app.squad.SquadAdapter;

import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;

import com.telvora.R;

import emoji.EmojiAdapter;

import org.robolectric.RuntimeEnvironment;
import app.di.main.CampaignBannerViewModel;

import com.telvora.repository.models.api.banners.Campaign;
import com.telvora.repository.models.mapped.EmojiItem;
import com.telvora.repository.models.mapped.Emojis;
import com.telvora.repository.models.mapped.Squad;
import com.telvora.repository.models.mapped.ZenreTro;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import squad.ZenreTroViewModel;
import squad.ui.SquadPageNavigator;
import squad.ui.SquadViewModel;

/**
 * Jobs 15 to 17: the squad with its support staff, a player's page, the player and staff emoji
 * lists and an emoji's sticker packs, through the screens' view models and the app's data layer;
 * and where a campaign pop-up's button leads.
 */
@RunWith(RobolectricTestRunner.class)
public class SquadAndEmojisTest {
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
    public void theSquadShowsPlayersAndTheDressingRoom() throws Exception {
        SquadViewModel viewModel = new SquadViewModel(backend.repository, backend.schedulers);
        // Staff categories first, then squads; the staff list fills only once both have arrived.
        viewModel.loadStaffCategories();
        ClubBackend.await(() -> viewModel.getMenTitle().getValue() != null);
        viewModel.fetchSquads();
        ClubBackend.await(() -> !viewModel.getMenStaff().isEmpty());

        // The displayed list holds the men's squad, two players here.
        List<Squad> men = (List<Squad>) viewModel.getDisplayedSquads().getValue();
        assertEquals(2, men.size());
        assertEquals("11", men.get(0).getId());
        assertEquals("Dressing Room", viewModel.getMenTitle().getValue());
        // The first staff member comes from the backend's staff data, listed under the category
        // title.
        assertEquals("Ravi Kumar", ((Squad) viewModel.getMenStaff().get(0)).getName());

        // the squad list's rows, as its adapter binds them
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The navigator is built on the activity's fragment manager; binding a row does not use
        // it.
        SquadAdapter adapter = new SquadAdapter(new ArrayList<>(),
                new SquadPageNavigator(activity.getSupportFragmentManager()));
        adapter.addSquads(men);
        Context context = new ContextThemeWrapper(activity, R.style.AppTheme);
        // getItemViewType gives a layout resource id, so it can be inflated directly; attach false
        // keeps the row out of the throwaway parent.
        View row = LayoutInflater.from(context).inflate(adapter.getItemViewType(0), new FrameLayout(context), false);
        // The binding is built straight on the inflated row, with a null first argument.
        SquadItemBinding3 binding = new SquadItemBinding3(null, row);
        adapter.onBindViewHolder(new BindingViewHolder(binding), 0);
        // The player's full name is expected split over textName and textRole, with the role shown
        // in textSubtitle.
        assertEquals("Arjun", binding.textName.getText().toString());
        assertTrue(binding.textRole.getText().toString().endsWith("Patil"));
        assertEquals("Batter", binding.textSubtitle.getText().toString());
    }

    @Test
    public void theDressingRoomIsShownWhenTheStaffCategoriesArriveLast() throws Exception {
        SquadViewModel viewModel = new SquadViewModel(backend.repository, backend.schedulers);
        // Squads first this time, then the staff categories, the reverse of the test above.
        viewModel.fetchSquads();
        ClubBackend.await(() -> viewModel.getDisplayedSquads().getValue() != null);
        viewModel.loadStaffCategories();
        ClubBackend.await(() -> !viewModel.getMenStaff().isEmpty());

        assertFalse(viewModel.getMenStaff().isEmpty());
        assertEquals("Ravi Kumar", ((Squad) viewModel.getMenStaff().get(0)).getName());
    }

    @Test
    public void aPlayersPageShowsTheClubsWriteUp() throws Exception {
        ZenreTroViewModel viewModel = new ZenreTroViewModel(backend.repository, backend.schedulers);
        List<Object> events = new ArrayList<>();
        viewModel.getEvents().observeForever(events::add);
        viewModel.fetchPlayerDetail("11", false);
        // The player and the write-up may arrive apart, so both are awaited.
        ClubBackend.await(() -> viewModel.getPlayer().get() != null && !viewModel.getContent().get().isEmpty());

        ZenreTro player = viewModel.getPlayer().get();
        assertEquals("Arjun Rao Patil", player.getPlayerName());
        // Stats come through as strings exactly as the server sent them.
        assertEquals("166", player.getRunScored());
        assertEquals("1", player.getWickets());
        assertEquals("Captain and opener, known for fast starts in the powerplay.", viewModel.getContent().get());
        // Loading must have ended after the last answer, so it is the final event.
        assertEquals(new ScreenEvent.LoadingState(false), events.get(events.size() - 1));
    }

    @Test
    public void anUnknownPlayerEndsInAMessage() throws Exception {
        ZenreTroViewModel viewModel = new ZenreTroViewModel(backend.repository, backend.schedulers);
        List<Object> events = new ArrayList<>();
        viewModel.getEvents().observeForever(events::add);
        // An id the server does not know must end in a message while the player stays null.
        viewModel.fetchPlayerDetail("999", false);
        ClubBackend.await(() -> events.stream().anyMatch(e -> e instanceof ScreenEvent.DisplayMessages));
        assertNull(viewModel.getPlayer().get());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void emojisListPerEntityAndStickerPacksPerEmoji() throws Exception {
        // The class from the app.emojis package lists emojis for the given entity, two here.
        app.emojis.EmojisViewModel list = new app.emojis.EmojisViewModel(backend.repository, backend.schedulers);
        list.loadEmojis("player");
        ClubBackend.await(() -> list.getEmojiLiveData().getValue() != null);
        List<Object> emojis = list.getEmojiLiveData().getValue();
        assertEquals(2, emojis.size());
        assertEquals("Roar", ((Emojis) emojis.get(0)).getPlayerName());

        // The class from the emojis package loads one emoji's sticker packs, by id.
        emojis.EmojisViewModel detail = new emojis.EmojisViewModel(backend.repository, backend.schedulers);
        detail.loadEmojis("1");
        ClubBackend.await(() -> detail.getLiveData().getValue() != null);
        List<EmojiItem> rows = (List<EmojiItem>) detail.getLiveData().getValue();
        // Packs are flattened: headers at 0 and 3, so the first pack has stickers at 1 and 2 and
        // the second one sticker at 4.
        assertEquals("two packs, each a header and its stickers", 5, rows.size());
        // View type 0 marks a header row.
        assertEquals(0, rows.get(0).getViewType());
        assertEquals("Celebrations", rows.get(0).getHeaderTitle());
        assertEquals("Stickers", rows.get(3).getHeaderTitle());
    }

    @Test
    public void aCampaignButtonOpensInTheAppOnlyWhenItsLinkSaysSo() throws Exception {
        CampaignBannerViewModel viewModel = new CampaignBannerViewModel(backend.repository, backend.schedulers);
        List<Object> app = new ArrayList<>();
        List<Object> web = new ArrayList<>();
        viewModel.getAppUrlEvent().observeForever(app::add);
        viewModel.getWebUrlEvent().observeForever(web::add);

        // With no campaign set, a click emits no event at all.
        viewModel.onBannerClick();
        assertTrue("no campaign, no event", app.isEmpty() && web.isEmpty());

        // The link's isAppTrue=true query is what must route the click to the in-app event.
        viewModel.setCampaign(new Campaign("2026-05-01", 1, "Join now", "banner.png", "2026-04-01",
                "https://club.example/membership?isAppTrue=true", "app", "popup"));
        assertEquals("Join now", viewModel.getCtaText().get());
        viewModel.onBannerClick();
        // The event is awaited in case it is posted rather than set at once.
        ClubBackend.await(() -> !app.isEmpty());
        assertTrue(web.isEmpty());

        viewModel.setCampaign(new Campaign("2026-05-01", 1, "Shop", "banner.png", "2026-04-01",
                "https://club.example/shop", "app", "popup"));
        viewModel.onBannerClick();
        // A link without that query goes to the web event, carrying the link unchanged.
        ClubBackend.await(() -> !web.isEmpty());
        assertEquals("https://club.example/shop", web.get(0));
        // The second click must not add another in-app event.
        assertFalse(app.size() > 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anEmojisStickerPackStartsWithItsNamedHeaderRow() throws Exception {
        emojis.EmojisViewModel detail = new emojis.EmojisViewModel(backend.repository, backend.schedulers);
        detail.loadEmojis("1");
        ClubBackend.await(() -> detail.getLiveData().getValue() != null);
        EmojiAdapter adapter = new EmojiAdapter(new ArrayList<>());
        adapter.setItems((List<EmojiItem>) detail.getLiveData().getValue());
        assertEquals(5, adapter.getItemCount());

        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // The adapter reports header rows by the header layout's resource id, not by the row's
        // view type field.
        assertEquals(R.layout.emoji_detail_header, adapter.getItemViewType(0));
        View row = LayoutInflater.from(context).inflate(adapter.getItemViewType(0), new FrameLayout(context), false);
        EmojiHeaderBinding header = new EmojiHeaderBinding(null, row);
        adapter.onBindViewHolder(new BindingViewHolder(header), 0);
        // The header's title is the first child of the layout's RelativeLayout root.
        assertEquals("Celebrations", ((TextView) ((RelativeLayout) row).getChildAt(0)).getText().toString());
        assertEquals("the sticker rows use another layout", false, adapter.getItemViewType(1) == R.layout.emoji_detail_header);
    }
}
