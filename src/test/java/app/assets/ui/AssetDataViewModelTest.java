/*
 * Checks the reactions view model against reactions posted through the fixture's own repository.
 * Each react call first switches the stored user token and then posts a reaction payload for
 * article 101, waiting for the reply before going on, so the reactions land in the order written.
 * The view model is then built on that same repository and loaded. Its counts and filtered lists
 * are read once its live data holds a value.
 */
package app.assets.ui;

import static org.junit.Assert.assertEquals;

import analytics.CommentHelper;

import app.comments.ClubContentFixture;

import com.telvora.repository.models.mapped.AssetDataReactions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schedulers.AppSchedulerProvider;

/**
 * Who reacted to an article: two fans react (one likes, one loves, the first changes her mind once), and the
 * reactions screen's view model lists each fan once, under the reaction they gave last, with the counts.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetDataViewModelTest {
    private ClubContentFixture club;

    @Before
    public void setUp() throws Exception {
        club = new ClubContentFixture(true);
    }

    @After
    public void tearDown() {
        club.stop();
    }

    /**
     * The token is set before posting so the post is made as that fan. blockingFirst waits for the
     * first reply, so the next react starts after this one has finished.
     */
    private void react(String fan, int reaction) {
        club.preferences.setUserToken(fan);
        club.repository.postComment(CommentHelper.createCommentPayload(101, 1, null, null, null, reaction, "")).blockingFirst();
    }

    @Test
    public void reactionsAreListedPerFanWithTheirCounts() {
        react("fan-1", 1);
        // fan-1's second reaction replaces her first and she ends on 3, which the liked tab shows
        // below. With fan-2 on 1, the counts come to 2 fans, 1 liked and 1 loved, not 3 reactions.
        react("fan-1", 3);
        react("fan-2", 1);
        AssetDataViewModel viewModel = new AssetDataViewModel(club.repository, new AppSchedulerProvider());

        viewModel.loadAssets(false, 101, 1, 0);
        // The load runs on the provided schedulers, so the test polls until the live data is set
        // instead of reading it at once.
        ClubContentFixture.await(() -> viewModel.getAssetLiveData().getValue() != null);

        assertEquals(2, viewModel.getAllCount().get());
        assertEquals(1, viewModel.getLikedCount().get());
        assertEquals(1, viewModel.getLovedCount().get());
        assertEquals(0, viewModel.getDislikedCount().get());
        viewModel.showLovedAssets();
        assertEquals(1, viewModel.getDisplayedAssets().size());
        assertEquals("fan-2", ((AssetDataReactions) viewModel.getDisplayedAssets().get(0)).getName());
        viewModel.showLikedAssets();
        assertEquals("fan-1", ((AssetDataReactions) viewModel.getDisplayedAssets().get(0)).getName());
        assertEquals(Integer.valueOf(3), ((AssetDataReactions) viewModel.getDisplayedAssets().get(0)).getReactionId());
    }

    @Test
    public void loadingTheReactionsAgainListsEachFanOnce() {
        react("fan-1", 1);
        AssetDataViewModel viewModel = new AssetDataViewModel(club.repository, new AppSchedulerProvider());
        for (int load = 0; load < 2; load++) {
            // Clearing the live data first makes the wait below hold for this load's result and
            // not the previous load's. The single loved entry then shows that the second load
            // replaced the list instead of adding fan-1 again.
            viewModel.getAssetLiveData().setValue(null);
            viewModel.loadAssets(false, 101, 1, 0);
            ClubContentFixture.await(() -> viewModel.getAssetLiveData().getValue() != null);
        }

        viewModel.showLovedAssets();
        assertEquals(1, viewModel.getDisplayedAssets().size());
    }
}
