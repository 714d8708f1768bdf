package app.comments3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.comments.ClubContentFixture;

import com.telvora.repository.models.mapped.PhotoGallery;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schedulers.AppSchedulerProvider;

/**
 * A photo gallery's page (its view model) on the stand-in: the album's photos load, each with its picture
 * address, and the album's id becomes the one its reactions and comments go to.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryCommentViewModelTest {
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
    public void albumPhotosLoad() {
        CommentViewModel viewModel = new CommentViewModel(club.repository, new AppSchedulerProvider());

        viewModel.loadPhotos("kit-launch");
        ClubContentFixture.await(() -> viewModel.getPhotoGalleryEvent().getValue() != null);

        List<PhotoGallery> photos = viewModel.getPhotoGalleryEvent().getValue();
        assertEquals(3, photos.size());
        assertEquals("Kit launch", photos.get(0).getTitle());
        assertTrue(photos.get(0).getImageUrl(), photos.get(0).getImageUrl().endsWith("kit-launch-1.jpg"));
        assertEquals(Integer.valueOf(301), viewModel.getImageId().get());
    }
}
