/*
 * Drives MainActivity from a deep link to the kit-launch photo gallery against a ClubBackend, with
 * a fan registered and signed in, and reads the results off the drawn views. setUp keeps the
 * Facebook SDK from sending on its own. It then copies the app's Remote Config defaults into
 * LocalRemoteConfig, pointing each default-port address at the running server. The helpers run
 * pending fragment transactions before looking up fragments, find views by content description,
 * and lay out a RecyclerView so its rows can be searched for text.
 */
package app.comments3;

import static app.login.ClubBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.assets.ui.AssetDataFragment;
import app.databinding.PostDetailBinding;
import app.databinding.RecyclerContentBinding;
import app.login.ClubBackend;

import clubserver.ClubServer;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;
import com.telvora.R;
import com.telvora.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ClubRemoteConfig;

/**
 * Job 10 from the home screen: a comment a registered fan posts on a photo gallery shows in its row under the name
 * the fan signed up with, and so does the fan's reaction on the gallery in who reacted.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryCommentNamesTest {
    private ClubBackend backend;

    @Before
    public void setUp() throws Exception {
        // the Facebook SDK as its manifest provider starts it; its own calls to the vendor's servers do not run
        FacebookSdk.setExecutor(task -> { });
        // With explicit-only flushing, logged app events stay queued rather than being sent on
        // their own schedule.
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY);
        // Registers the SDK's init provider under the app's authority, so the SDK starts as the
        // manifest would start it.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.telvora.FacebookInitProvider");
        backend = new ClubBackend();
        Context context = RuntimeEnvironment.getApplication();
        LocalRemoteConfig config = LocalRemoteConfig.getInstance(context);
        // Each default value has the local default-port address replaced by the running server's
        // base URL, so a default made of that prefix plus a path now leads to the same path on
        // this test's server.
        for (Map.Entry<String, String> entry : DefaultsXmlParser.getDefaultsFromXml(context, R.xml.remote_config_start).entrySet()) {
            config.publish(entry.getKey(), entry.getValue().replace("http://127.0.0.1:" + ClubServer.DEFAULT_PORT + "/", backend.server.baseUrl()));
        }
        ClubRemoteConfig.pointAt(config, backend.server);
        // The fan signs in with the number just registered, so "Asha Verma" is the name the rows
        // are expected to show.
        backend.register("Asha Verma", "9123456780", "Pune");
        backend.signIn("9123456780");
    }

    @After
    public void tearDown() {
        // The config came from getInstance and outlives this test, so it is reset before the
        // server stops.
        ClubRemoteConfig.reset();
        backend.stop();
    }

    @Test
    public void aPostedCommentsRowShowsTheFansName() {
        // The deep-link extras open the photos fragment on the "kit-launch" gallery.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("deep_link_type", "photos_fragment").putExtra("deep_link_url", "kit-launch");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        await(() -> shown(main) instanceof GalleryDetailsFragment);
        GalleryDetailsFragment gallery = (GalleryDetailsFragment) shown(main);
        PostDetailBinding binding = (PostDetailBinding) gallery.getBinding();
        // Waits until the comment list has been delivered, so the posted comment is added to an
        // already loaded list.
        await(() -> gallery.getGalleryViewModel().getCommentListEvent().getValue() != null);

        // The text goes into the view bound as searchInput and the click on loadingBar sends it;
        // scoreboard is the list whose rows then show the comment.
        binding.searchInput.setText("What a kit");
        binding.loadingBar.performClick();
        await(() -> hasText(binding.scoreboard, "What a kit"));
        assertTrue(hasText(binding.scoreboard, "Asha Verma"));
    }

    @Test
    public void theGallerysWhoReactedIconListsTheFanWhoReactedByName() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("deep_link_type", "photos_fragment").putExtra("deep_link_url", "kit-launch");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        await(() -> shown(main) instanceof GalleryDetailsFragment);
        GalleryDetailsFragment gallery = (GalleryDetailsFragment) shown(main);
        await(() -> gallery.getGalleryViewModel().getCommentListEvent().getValue() != null);

        // a love on the gallery, then the reactions' "who reacted" icon, drawn and named
        named(gallery.getView(), "Love").performClick();
        // The count is held as a string, and "1" means the love has been recorded.
        await(() -> "1".equals(gallery.getGalleryViewModel().getReactionCount().get()));
        ImageView whoReacted = (ImageView) named(gallery.getView(), "Who reacted");
        assertTrue(whoReacted.isShown() && whoReacted.getDrawable() != null);
        whoReacted.performClick();
        // Opening who reacted adds an AssetDataFragment. The wait holds until that fragment has a
        // view, so its cached binding exists.
        await(() -> reactions(main.getSupportFragmentManager()) != null);
        RecyclerView list = ((RecyclerContentBinding) reactions(main.getSupportFragmentManager()).getBindingFromCache()).recyclerView;
        // Expects exactly one row, and that row must carry the fan's registered name.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && hasText(list, "Asha Verma"));
    }

    private static View named(View screen, String word) {
        ArrayList<View> found = new ArrayList<>();
        screen.findViewsWithText(found, word, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Exactly one match is required so the click cannot land on the wrong view; the word
        // doubles as the failure message.
        assertEquals(word, 1, found.size());
        return found.get(0);
    }

    private static AssetDataFragment reactions(FragmentManager manager) {
        // Running pending transactions first makes a just-committed fragment visible to
        // getFragments. The loop returns the first AssetDataFragment with a created view, or null.
        manager.executePendingTransactions();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof AssetDataFragment && fragment.getView() != null) {
                return (AssetDataFragment) fragment;
            }
        }
        return null;
    }

    private static Fragment shown(MainActivity main) {
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Whether a row of the list, once laid out, shows the text. */
    private static boolean hasText(RecyclerView list, String text) {
        // Without a window the list lays out nothing on its own. Measuring at exactly 1080 by 1920
        // and laying out creates the child rows, and only those laid-out rows are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (containsText(list.getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean containsText(View view, String text) {
        // Depth-first search that matches only a TextView whose whole text equals the given text,
        // not one that merely contains it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (containsText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
