/*
 * Drives the reactions dialog from a real article screen. MainActivity starts on a deep link that
 * opens a news detail fragment, and the test waits until that fragment knows its article id. It
 * then posts two fans' reactions to that id and clicks the article's count text. The dialog is
 * found by walking the fragment tree, and its recycler is laid out by hand so that each row's
 * binding can be read. Setup points the local remote config at the fixture's server and keeps
 * Facebook's SDK from running queued tasks or flushing events on its own.
 */
package app.assets.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import analytics.CommentHelper;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.comments.ClubContentFixture;
import app.comments2.NewsDetailFragment;
import app.databinding.ReactionItemBinding;
import app.databinding.RecyclerContentBinding;
import app.databinding.WebContentBinding;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.R;
import com.telvora.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ClubRemoteConfig;

/**
 * Who reacted to an article, as the article's reaction count opens it: the dialog lists each fan once with
 * the name its row binds, and its tabs narrow the list through the dialog's binding.
 */
@RunWith(RobolectricTestRunner.class)
public class WhoReactedDialogTest {
    private ClubContentFixture club;

    @Before
    public void setUp() throws Exception {
        // The executor drops every task handed to it, so Facebook SDK background work never runs
        // during the test.
        FacebookSdk.setExecutor(task -> { });
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY);
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.telvora.FacebookInitProvider");
        club = new ClubContentFixture(true);
        // Remote config is aimed at the fixture's server before MainActivity starts. tearDown
        // resets this before it stops the fixture.
        ClubRemoteConfig.pointAt(LocalRemoteConfig.getInstance(RuntimeEnvironment.getApplication()), club.server);
    }

    @After
    public void tearDown() {
        ClubRemoteConfig.reset();
        club.stop();
    }

    private void react(String fan, int articleId, int reaction) {
        club.preferences.setUserToken(fan);
        club.repository.postComment(CommentHelper.createCommentPayload(articleId, 1, null, null, null, reaction, "")).blockingFirst();
    }

    @Test
    public void theReactionCountListsWhoReacted() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, MainActivity.class)
                .putExtra("deep_link_type", "news_fragment")
                .putExtra("deep_link_url", "academy-trials-open");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Both conditions are needed. The deep link shows the fragment first and fills in its
        // article id only later, and the reactions must be posted against that id.
        ClubContentFixture.await(() -> shown(main) instanceof NewsDetailFragment
                && ((NewsDetailFragment) shown(main)).getNewsDetailViewModel().getAddressArticleId().get() != null);
        NewsDetailFragment article = (NewsDetailFragment) shown(main);
        int articleId = article.getNewsDetailViewModel().getAddressArticleId().get();
        // reaction 1 is a love, 3 a like
        react("fan-1", articleId, 1);
        react("fan-2", articleId, 3);
        // react left fan-2's token in place, so the token is set back to fan-1 and the dialog is
        // opened as her.
        club.preferences.setUserToken("fan-1");

        ((WebContentBinding) article.getBinding()).countText.performClick();
        ClubContentFixture.await(() -> dialog(main) != null);
        AssetDataFragment dialog = dialog(main);
        RecyclerView list = ((RecyclerContentBinding) dialog.getBindingFromCache()).recyclerView;
        // Waits until both fans have reached the adapter, so the rows are not read while loading
        // is still under way.
        ClubContentFixture.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("fan-1", "fan-2"), names(list));

        // the loved tab: the binding hands the narrowed list to the rows
        dialog.getViewModel().showLovedAssets();
        // showLovedAssets changes only the view model. The item count dropping to 1 shows that the
        // binding passed the narrowed list on to the adapter.
        ClubContentFixture.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("fan-1"), names(list));
    }

    private static Fragment shown(MainActivity main) {
        // Pending transactions run first, so a fragment the deep link has just committed is found
        // in the container.
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static AssetDataFragment dialog(MainActivity main) {
        return find(main.getSupportFragmentManager());
    }

    /**
     * Walks the fragment tree depth first, through each fragment's child manager, and returns the
     * first AssetDataFragment that already has a view. It returns null when none has one, which
     * the await treats as not ready yet.
     */
    private static AssetDataFragment find(FragmentManager manager) {
        manager.executePendingTransactions();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof AssetDataFragment && fragment.getView() != null) {
                return (AssetDataFragment) fragment;
            }
            AssetDataFragment inner = find(fragment.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The names the rows show, once laid out, each row bound by its reaction row binding. */
    private static List<String> names(RecyclerView list) {
        // A recycler creates child rows only once it has been measured and laid out. Exact 1080 by
        // 1920 pixels gives it a screen-sized space to fill.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ReactionItemBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            assertNotNull(row);
            names.add(((TextView) row.textView).getText().toString());
        }
        // Only rows that fit become children, so there can be fewer names than adapter items, and
        // this assertion checks there are never more.
        assertTrue(names.size() <= list.getAdapter().getItemCount());
        return names;
    }
}
