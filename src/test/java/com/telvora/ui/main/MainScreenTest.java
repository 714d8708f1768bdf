package com.telvora.ui.main;

import static app.login.ClubBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.comments.NewsFragment;
import app.comments2.NewsDetailFragment;
import app.databinding.NewsBinding;
import app.base2.BindingViewHolder;

import clubserver.ClubServer;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.FacebookInitProvider;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.R;
import com.telvora.repository.models.mapped.News;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.ClubRemoteConfig;

/**
 * The club's main screen as splash opens it (the application's graph injects it and its content screens),
 * with the app's Remote Config pointed at the club stand-in: it shows its home tab; the news list the home
 * pager hosts loads from the stand-in, and a tap on a row opens that article; a news deep link opens the article.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private ClubServer server;

    @Before
    public void setUp() throws Exception {
        // the Facebook SDK as its manifest provider starts it at process start; its own calls to the vendor's
        // servers (settings, gatekeepers, event uploads) do not run here: no test reaches the internet
        FacebookSdk.setExecutor(task -> { });
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY);
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.telvora.FacebookInitProvider");
        assertTrue(FacebookSdk.isInitialized());
        server = ClubServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        LocalRemoteConfig appConfig = LocalRemoteConfig.getInstance(context);
        ClubRemoteConfig.pointAt(appConfig, server);
    }

    @After
    public void tearDown() {
        ClubRemoteConfig.reset();
        server.stop();
    }

    private static MainActivity open(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static Fragment shown(MainActivity main) {
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Test
    public void splashsDefaultRouteShowsTheHomeTab() {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(main.mainNavigator);
        BottomNavigationView bar = first(main.getWindow().getDecorView(), BottomNavigationView.class);
        assertEquals(R.id.homeFragment, bar.getSelectedItemId());
        assertEquals("landing_page", shown(main).getTag());
        assertTrue(main.mainNavigator.isLandingPage());
    }

    @Test
    public void newsListLoadsFromTheClubServerAndATapOpensTheArticle() throws InterruptedException {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // the home pager's news page, as the landing screen hosts it
        NewsFragment news = NewsFragment.Companion.newInstance();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, news, "news").commitNow();

        await(() -> !news.getNewsViewModel().getNewsList().isEmpty());
        HashSet<String> aliases = new HashSet<>();
        // the first page, then the next as the list preloads near its end
        await(() -> news.getNewsViewModel().getNewsList().size() == 3);
        for (News item : news.getNewsViewModel().getNewsList()) {
            aliases.add(item.getTitleAlias());
        }
        assertEquals(new HashSet<>(Arrays.asList("captain-signs-new-deal", "squad-named-for-opener", "academy-trials-open")), aliases);

        RecyclerView list = first(news.getView(), RecyclerView.class);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        News first = news.getNewsViewModel().getNewsList().get(0);
        NewsBinding row = (NewsBinding) ((BindingViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding();
        tap(row.imageThumb);

        await(() -> shown(main) instanceof NewsDetailFragment);
        NewsDetailFragment article = (NewsDetailFragment) shown(main);
        assertEquals("newsDetailFragment", article.getTag());
        await(() -> first.getTitle().equals(article.getNewsDetailViewModel().getHeading().get()));
    }

    @Test
    public void videosListLoadsFromTheClubServer() throws InterruptedException {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // the home pager's videos page, as the landing screen hosts it
        app.videos.ui.VideosFragment videos = app.videos.ui.VideosFragment.Companion.newInstance();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, videos, "videos").commitNow();

        RecyclerView list = first(videos.getView(), RecyclerView.class);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        videos.VideosAdapter adapter = (videos.VideosAdapter) list.getAdapter();
        HashSet<String> aliases = new HashSet<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            aliases.add(((com.telvora.repository.models.mapped.Videos) adapter.getItem(i)).getTitleAlias());
        }
        assertEquals(new HashSet<>(Arrays.asList("nets-session", "match-highlights")), aliases);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
    }

    @Test
    public void aPullToRefreshAfterTheNextPageAsksForTheFirstPageAgain() {
        app.videos.ui.VideosFragment videos = videosPastTheFirstPage();

        videos.onRefresh();
        // page 1 again, whose answer replaces the list rather than joining it
        assertEquals(1, videos.getPage());
        assertEquals(1, videos.getVideosViewModel().getPageLiveData().getValue());
    }

    @Test
    public void aReportAfterTheNextPageAsksForTheFirstPageAgain() {
        app.videos.ui.VideosFragment videos = videosPastTheFirstPage();

        // a report reloads the list from page 1, which replaces it
        videos.onReported();
        assertEquals(1, videos.getPage());
    }

    /**
     * The home pager's videos page, shown with its first page; then the list's end asks for page 2 as the scroll
     * listener does, unless the listener did already, and its (empty) answer comes.
     */
    private static app.videos.ui.VideosFragment videosPastTheFirstPage() {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        app.videos.ui.VideosFragment videos = app.videos.ui.VideosFragment.Companion.newInstance();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, videos, "videos").commitNow();
        RecyclerView list = first(videos.getView(), RecyclerView.class);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        if (videos.getPage() == 1) {
            videos.setPage(2);
            videos.setLoadingMore(true);
            videos.getVideosViewModel().setPage(2);
        }
        await(() -> !videos.isLoadingMore());
        return videos;
    }

    @Test
    public void photosListLoadsFromTheClubServer() throws InterruptedException {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // the home pager's photos page, as the landing screen hosts it
        app.comments4.PhotosFragment photos = app.comments4.PhotosFragment.Companion.newInstance();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, photos, "photos").commitNow();

        RecyclerView list = first(photos.getView(), RecyclerView.class);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("kit-launch", ((com.telvora.repository.models.mapped.Photos) photos.getPhotosViewModel().getPhotos().get(0)).getTitleAlias());
    }

    @Test
    public void newsDeepLinkOpensTheArticle() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("deep_link_type", "news_fragment")
                .putExtra("deep_link_url", "academy-trials-open");
        MainActivity main = open(intent);

        await(() -> shown(main) instanceof NewsDetailFragment);
        NewsDetailFragment article = (NewsDetailFragment) shown(main);
        await(() -> "Academy trials open".equals(article.getNewsDetailViewModel().getHeading().get()));
    }

    /** The first view of the type in the tree (the layouts tag their bound views instead of naming them). */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A single tap, confirmed once the double-tap window has passed. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
