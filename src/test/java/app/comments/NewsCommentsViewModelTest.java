package app.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.telvora.repository.models.mapped.News;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schedulers.AppSchedulerProvider;

/**
 * The news list's view model on the club stand-in: a page of news with its reaction counts, a posted
 * comment landing on its article, a reaction changing the count, and a blank comment not sent at all.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsCommentsViewModelTest {
    private ClubContentFixture club;
    private NewsCommentsViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        club = new ClubContentFixture(true);
        viewModel = new NewsCommentsViewModel(club.repository, new AppSchedulerProvider());
    }

    @After
    public void tearDown() {
        club.stop();
    }

    @SuppressWarnings("unchecked")
    private List<News> loadFirstPage() {
        // As the news screen does: a delivered page replaces the list the reactions are matched to.
        viewModel.getCommentsLiveData().observeForever(page -> viewModel.replaceNewsList((List<News>) page));
        viewModel.setCurrentPage(1);
        viewModel.fetchComments();
        ClubContentFixture.await(() -> viewModel.getReactionsLiveData().getValue() != null);
        List<News> news = (List<News>) viewModel.getReactionsLiveData().getValue();
        viewModel.reloadNewsList(news);
        return news;
    }

    @Test
    public void firstPageOfNewsArrivesWithItsCounts() {
        List<News> news = loadFirstPage();

        assertEquals(2, news.size());
        assertEquals("Captain signs new deal", news.get(0).getTitle());
        assertEquals("captain-signs-new-deal", news.get(0).getTitleAlias());
        assertEquals(Integer.valueOf(101), news.get(0).getAssetId());
        assertEquals("0", news.get(0).getNumberOfComments());
    }

    @Test
    public void postedCommentAppearsOnItsArticle() {
        News article = loadFirstPage().get(0);

        viewModel.submitComment("Great signing", article.getAssetId(), article);
        ClubContentFixture.await(() -> Boolean.TRUE.equals(viewModel.getCommentPostedLiveData().getValue()));

        assertEquals("Great signing", article.getCommets().getCommentText());
        assertEquals("Great signing", viewModel.getNewsList().get(0).getCommets().getCommentText());
        // The backend keeps it: the list, read again, counts it on the article.
        viewModel = new NewsCommentsViewModel(club.repository, new AppSchedulerProvider());
        assertEquals("1", loadFirstPage().get(0).getNumberOfComments());
    }

    @Test
    public void reactionChangesTheCount() {
        News article = loadFirstPage().get(1);

        viewModel.submitReaction(article.getAssetId(), 1, 3, article);
        ClubContentFixture.await(() -> Boolean.TRUE.equals(viewModel.getCommentPostedLiveData().getValue()));

        assertEquals("1", article.getNumberOfReactions());
    }

    @Test
    public void blankCommentIsNotSent() throws Exception {
        News article = loadFirstPage().get(0);

        viewModel.submitComment("   ", article.getAssetId(), article);
        Thread.sleep(300);
        ClubContentFixture.await(() -> true);

        assertNull(viewModel.getCommentPostedLiveData().getValue());
        viewModel = new NewsCommentsViewModel(club.repository, new AppSchedulerProvider());
        assertEquals("0", loadFirstPage().get(0).getNumberOfComments());
    }
}
