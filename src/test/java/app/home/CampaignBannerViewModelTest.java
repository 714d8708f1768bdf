package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.telvora.repository.models.api.banners.Campaign;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.ClubKotlinBackend;

/**
 * The Kotlin campaign pop-up's view model: a banner marked isAppTrue=true opens in the app (deep
 * link), any other banner opens as a web page; the button text is the banner's call to action.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignBannerViewModelTest {
    private ClubKotlinBackend backend;
    private CampaignBannerViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        backend = new ClubKotlinBackend();
        viewModel = new CampaignDialogViewModelFactory().create(backend.repository, backend.dispatchers);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Campaign campaign(String url, String cta) {
        return new Campaign("2026-12-31", 1, cta, "banner.png", "2026-01-01", url, "app", "club");
    }

    @Test
    public void inAppBannerOpensADeepLink() {
        viewModel.setCampaign(campaign("https://club.example/news?isAppTrue=true", "Read now"));
        assertEquals("Read now", viewModel.getCtaText().get());
        viewModel.onBannerClicked();
        // the in-app route gets the link without its query
        assertEquals("https://club.example/news", viewModel.getDeepLinkEvent().getValue());
        assertNull(viewModel.getWebUrlEvent().getValue());
        assertEquals("https://club.example/news?isAppTrue=true", viewModel.getCampaignEvent().getValue().getBanner_url());
    }

    @Test
    public void otherBannerOpensTheWebPage() {
        viewModel.setCampaign(campaign("https://club.example/shop?isAppTrue=false", "Shop"));
        assertEquals("Shop", viewModel.getCtaText().get());
        viewModel.onBannerClicked();
        assertEquals("https://club.example/shop?isAppTrue=false", viewModel.getWebUrlEvent().getValue());
        assertNull(viewModel.getDeepLinkEvent().getValue());
    }
}
