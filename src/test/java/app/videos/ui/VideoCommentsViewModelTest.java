package app.videos.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.comments.ClubContentFixture;

import com.telvora.repository.models.mapped.Videos;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schedulers.AppSchedulerProvider;

/**
 * The club videos list's view model on the stand-in: a page of videos with their reaction data, a comment
 * on a video landing on it, and a blank comment not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCommentsViewModelTest {
    private ClubContentFixture club;
    private VideoCommentsViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        club = new ClubContentFixture(true);
        viewModel = new VideoCommentsViewModel(club.repository, new AppSchedulerProvider());
    }

    @After
    public void tearDown() {
        club.stop();
    }

    @SuppressWarnings("unchecked")
    private List<Videos> loadFirstPage() {
        // As the videos screen does: a delivered page becomes the list the reactions are matched to.
        viewModel.getCommentsLiveData().observeForever(page -> viewModel.setVideos((List<Videos>) page));
        viewModel.setPage(1);
        viewModel.loadVideos();
        ClubContentFixture.await(() -> viewModel.getVideosLiveData().getValue() != null);
        return (List<Videos>) viewModel.getVideosLiveData().getValue();
    }

    @Test
    public void videosArriveAndACommentLandsOnItsVideo() {
        List<Videos> videos = loadFirstPage();
        assertEquals(2, videos.size());
        assertEquals("Nets session", videos.get(0).getTitle());

        Videos nets = (Videos) viewModel.getVideoList().get(0);
        viewModel.addComment("Looking sharp", nets.getAssetId(), nets);
        ClubContentFixture.await(() -> Boolean.TRUE.equals(viewModel.getCommentPostedLiveData().getValue()));

        assertEquals("Looking sharp", nets.getComments().getCommentText());
    }

    @Test
    public void blankCommentIsNotSent() throws Exception {
        loadFirstPage();
        Videos nets = (Videos) viewModel.getVideoList().get(0);

        viewModel.addComment(" \n ", nets.getAssetId(), nets);
        Thread.sleep(300);
        ClubContentFixture.await(() -> true);

        assertNull(viewModel.getCommentPostedLiveData().getValue());
    }
}
