package app.comments4;

import static org.junit.Assert.assertEquals;

import app.comments.ClubContentFixture;

import com.telvora.repository.models.mapped.Photos;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schedulers.AppSchedulerProvider;

/**
 * The photo galleries list's view model on the stand-in: the galleries arrive with their reaction data, and
 * loving a gallery changes its reaction count.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotosCommentsViewModelTest {
    private ClubContentFixture club;

    @Before
    public void setUp() throws Exception {
        club = new ClubContentFixture(true);
    }

    @After
    public void tearDown() {
        club.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void galleriesArriveAndAReactionChangesTheCount() {
        CommentsViewModel viewModel = new CommentsViewModel(club.repository, new AppSchedulerProvider());
        // As the photos screen does: a delivered page becomes the list the reactions are matched to.
        viewModel.getPhotosData().observeForever(page -> viewModel.setPhotoList((List<Photos>) page));
        viewModel.setSelectedIndex(1);
        viewModel.loadPhotos();
        ClubContentFixture.await(() -> viewModel.getReactionsData().getValue() != null);

        List<Photos> galleries = (List<Photos>) viewModel.getReactionsData().getValue();
        assertEquals(1, galleries.size());
        Photos kit = (Photos) viewModel.getPhotos().get(0);
        assertEquals("Kit launch", kit.getTitle());

        viewModel.postReaction(kit.getAssetId(), 2, 1, kit);
        ClubContentFixture.await(() -> Boolean.TRUE.equals(viewModel.getCommentPosted().getValue()));

        assertEquals("1", kit.getNumberOfReactions());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCommentWithoutAReactionReachesItsGallery() {
        CommentsViewModel viewModel = new CommentsViewModel(club.repository, new AppSchedulerProvider());
        viewModel.getPhotosData().observeForever(page -> viewModel.setPhotoList((List<Photos>) page));
        viewModel.setSelectedIndex(1);
        viewModel.loadPhotos();
        // The reactions fetch writes each gallery's comments when it answers: wait for it before commenting.
        ClubContentFixture.await(() -> viewModel.getReactionsData().getValue() != null);
        Photos kit = (Photos) viewModel.getPhotos().get(0);

        viewModel.postComment("Great kit", kit.getAssetId());
        ClubContentFixture.await(() -> Boolean.TRUE.equals(viewModel.getCommentPosted().getValue()));

        assertEquals("Great kit", kit.getCommets().getCommentText());
    }
}
