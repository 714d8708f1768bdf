package com.telvora.ui.main;

import static app.login.ClubBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.comment.di.VideoDetailFragment;
import app.comments3.GalleryDetailsFragment;
import app.comments.reply.CommentViewModel;
import app.comments.reply.ReplyFragment;
import app.databinding.CommentFormBinding;
import app.databinding.CommentItemBinding;
import app.databinding.CommentItemBinding2;
import app.databinding.FollowToggleBinding;
import app.databinding.MatchCenterBinding;
import app.databinding.PostDetailBinding;
import app.databinding.VideoDetailBinding2;
import app.fixtures.FixturesFragment;
import app.ui.matches.MatchAdapter;
import app.webview.WebViewFragment;

import clubserver.ClubServer;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.FacebookInitProvider;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;
import com.telvora.R;
import com.telvora.ui.notificationsettings.NotificationSettingsActivity;
import com.telvora.repository.local.prefs.AppPreferences;
import com.telvora.repository.models.mapped.Comments;
import com.telvora.repository.models.mapped.DrawerItem;
import com.telvora.repository.models.mapped.Matches;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.CacheRequest;
import java.net.CacheResponse;
import java.net.HttpURLConnection;
import java.net.ResponseCache;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import testsupport.ClubRemoteConfig;
import ui.drawer.DrawerMenuAdapter;

/**
 * The club's content screens as MainActivity and its navigator open them, on the club stand-in with a
 * signed-in fan: a photo gallery (its photos, a comment posted from its comment box, a reaction on it, a comment after it and a reply), a club video (its
 * page and a comment; a signed-in fan's comments kept in the list after a like and an edit, and once opened again), the fixtures tab (the stand-in's matches, then all matches, and a match's match centre page), the drawer's items and the player emojis page;
 * the home lists' pictures, a sticker saved to the phone, an article's comments liked and replied to without an error,
 * a comment row's controls drawn and a reply sent with a tap on the replies page's send control,
 * an article's slots laid out apart, a like kept on the comment liked, a signed-in fan's like and reply kept as theirs once listed
 * again (and no edit of another fan's comment), a fan's edited comment and deleted reply and comment kept so, the standings' rows, and a signed-out fan's comment;
 * the home lists resting after one more page with each picture fetched once, and an article's comments page after page.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubContentScreensTest {
    private ClubServer server;

    @Before
    public void setUp() throws Exception {
        // the Facebook SDK as its manifest provider starts it; its own calls to the vendor's servers do not run
        FacebookSdk.setExecutor(task -> { });
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY);
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.telvora.FacebookInitProvider");
        server = ClubServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        LocalRemoteConfig config = LocalRemoteConfig.getInstance(context);
        // the process-wide instance may hold values other tests published: the app's own start values again (the
        // drawer's menu among them), then the data layer's, at this stand-in
        for (Map.Entry<String, String> entry : DefaultsXmlParser.getDefaultsFromXml(context, R.xml.remote_config_start).entrySet()) {
            config.publish(entry.getKey(), entry.getValue().replace("http://127.0.0.1:" + ClubServer.DEFAULT_PORT + "/", server.baseUrl()));
        }
        ClubRemoteConfig.pointAt(config, server);
        // what the app stores when a fan signs in
        AppPreferences preferences = new AppPreferences(
                context.getSharedPreferences("application_preference_name", Context.MODE_PRIVATE));
        preferences.setFirstLaunch(true);
        preferences.setLoggedIn(true);
        preferences.setUserToken("fan-1");
        preferences.setUserGuid("fan-1");
        preferences.setEmailId("fan-1@example.org");
    }

    @After
    public void tearDown() {
        ClubRemoteConfig.reset();
        server.stop();
    }

    @Test
    public void galleryDeepLinkShowsItsPhotosAndAPostedComment() {
        MainActivity main = open("photos_fragment", "kit-launch");
        await(() -> shown(main) instanceof GalleryDetailsFragment);
        GalleryDetailsFragment gallery = (GalleryDetailsFragment) shown(main);
        PostDetailBinding binding = (PostDetailBinding) gallery.getBinding();
        // the album's three photos: the grid shows those after the first, the album's cover
        await(() -> gallery.getGalleryViewModel().getPhotos().size() == 3);
        await(() -> count(binding.resultsContainer) == 2);
        // the album's first page of comments has arrived (a late answer would otherwise land after the post)
        await(() -> gallery.getGalleryViewModel().getCommentListEvent().getValue() != null);

        // the comment box is two-way bound to the view model's text; the send icon, drawn and named, posts it
        binding.searchInput.setText("What a kit");
        idle();
        assertEquals("What a kit", gallery.getGalleryViewModel().getCommentText().get());
        assertTrue(binding.loadingBar.getDrawable() != null && "Send".contentEquals(binding.loadingBar.getContentDescription()));
        binding.loadingBar.performClick();
        await(() -> count(binding.scoreboard) > 0
                && "What a kit".equals(((Comments) gallery.getGalleryViewModel().getComments().get(0)).getCommentText()));
        assertEquals("", binding.searchInput.getText().toString());
        await(() -> hasText(binding.scoreboard, "What a kit"));

        // a reaction on the comment from its row: the stand-in counts it, and the row's comment is replaced by the answer's
        await(() -> binding.scoreboard.findViewHolderForAdapterPosition(0) != null);
        ViewDataBinding row = DataBindingUtil.getBinding(binding.scoreboard.findViewHolderForAdapterPosition(0).itemView);
        (row instanceof CommentItemBinding ? ((CommentItemBinding) row).likeIcon : ((CommentItemBinding2) row).likeIcon).performClick();
        await(() -> Integer.valueOf(1).equals(((Comments) gallery.getGalleryViewModel().getComments().get(0)).getReactionCount()));
        // another comment after the like goes on top, the liked one stays below it
        binding.searchInput.setText("Loving the colours");
        idle();
        binding.loadingBar.performClick();
        await(() -> gallery.getGalleryViewModel().getComments().size() == 2);
        assertEquals("What a kit", ((Comments) gallery.getGalleryViewModel().getComments().get(1)).getCommentText());

        // the comment's row opens its replies; a reply sent from their box shows in their list
        await(() -> binding.scoreboard.findViewHolderForAdapterPosition(0) != null);
        row = DataBindingUtil.getBinding(binding.scoreboard.findViewHolderForAdapterPosition(0).itemView);
        (row instanceof CommentItemBinding ? ((CommentItemBinding) row).avatarView : ((CommentItemBinding2) row).reactionIconFour)
                .performClick();
        CommentFormBinding replies = openedReplies(main);
        replies.searchInput.setText("Agreed");
        idle();
        replies.clearIcon.performClick();
        await(() -> hasText(replies.recyclerView, "Agreed"));
    }

    @Test
    public void aGalleryPhotoOpensThePhotoDetailWithTheAlbum() {
        MainActivity main = open("photos_fragment", "kit-launch");
        await(() -> shown(main) instanceof GalleryDetailsFragment);
        PostDetailBinding binding = (PostDetailBinding) ((GalleryDetailsFragment) shown(main)).getBinding();
        await(() -> count(binding.resultsContainer) == 2);
        binding.resultsContainer.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        binding.resultsContainer.layout(0, 0, 1080, 1920);
        // a photo of the grid opens the photo page in the gallery's place, with the album's three photos
        binding.resultsContainer.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> shown(main) instanceof app.comments3.PhotoDetailFragment);
        app.comments3.PhotoDetailFragment detail = (app.comments3.PhotoDetailFragment) shown(main);
        await(() -> detail.getPhotosAdapter().getItemCount() == 3);
    }

    @Test
    public void galleryRefusesABlankCommentAndTakesAReportOfOne() {
        MainActivity main = open("photos_fragment", "kit-launch");
        await(() -> shown(main) instanceof GalleryDetailsFragment);
        GalleryDetailsFragment gallery = (GalleryDetailsFragment) shown(main);
        PostDetailBinding binding = (PostDetailBinding) gallery.getBinding();
        await(() -> gallery.getGalleryViewModel().getCommentListEvent().getValue() != null);

        // text that is blank once trimmed is not sent: the box is cleared as after a post, and no comment arrives
        binding.searchInput.setText("   ");
        idle();
        binding.loadingBar.performClick();
        idle();
        assertEquals("", binding.searchInput.getText().toString());
        assertTrue(gallery.getGalleryViewModel().getComments().isEmpty());

        binding.searchInput.setText("Nice kit");
        idle();
        binding.loadingBar.performClick();
        await(() -> !gallery.getGalleryViewModel().getComments().isEmpty()
                && binding.scoreboard.findViewHolderForAdapterPosition(0) != null);
        // the album's comments as the stand-in lists them again: the one posted, not the blank one
        Object listed = gallery.getGalleryViewModel().getCommentListEvent().getValue();
        gallery.getGalleryViewModel().loadComments();
        await(() -> gallery.getGalleryViewModel().getCommentListEvent().getValue() != listed);
        assertEquals(1, gallery.getGalleryViewModel().getCommentListEvent().getValue().size());

        // a reply to it; back on the gallery its latest reply shows under it
        await(() -> binding.scoreboard.findViewHolderForAdapterPosition(0) != null);
        ((CommentItemBinding2) DataBindingUtil.getBinding(binding.scoreboard.findViewHolderForAdapterPosition(0).itemView))
                .reactionIconFour.performClick();
        CommentFormBinding replies = openedReplies(main);
        replies.searchInput.setText("Rude words");
        idle();
        replies.clearIcon.performClick();
        await(() -> hasText(replies.recyclerView, "Rude words"));
        main.getOnBackPressedDispatcher().onBackPressed();
        await(() -> shown(main) == gallery);
        PostDetailBinding back = (PostDetailBinding) gallery.getBinding();
        gallery.getGalleryViewModel().loadComments();
        await(() -> {
            // the reply's row may lie below the screen's fold: the list is scrolled to it
            back.scoreboard.scrollToPosition(1);
            return gallery.getGalleryViewModel().getComments().size() == 2
                    && back.scoreboard.findViewHolderForAdapterPosition(1) != null;
        });
        Comments reply = (Comments) gallery.getGalleryViewModel().getComments().get(1);
        assertEquals("Rude words", reply.getCommentText());

        // the reply's report icon opens the report dialog; "YES" then "SUBMIT" send it and the stand-in takes it
        CommentItemBinding row = (CommentItemBinding) DataBindingUtil.getBinding(
                back.scoreboard.findViewHolderForAdapterPosition(1).itemView);
        row.replyIcon.performClick();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("report comment") != null);
        app.report.ReportAlertDialogFragment dialog =
                (app.report.ReportAlertDialogFragment) main.getSupportFragmentManager().findFragmentByTag("report comment");
        app.databinding.ReportSheetBinding sheet = (app.databinding.ReportSheetBinding) dialog.getBinding();
        sheet.negativeButton.performClick();
        idle();
        sheet.negativeButton.performClick();
        await(() -> server.reportsOf(reply.getCommentId()) == 1);
        await(() -> main.getSupportFragmentManager().findFragmentByTag("report comment") == null);
        // the reloaded list no longer shows the reported reply to its reporter, not even as the latest reply
        await(() -> gallery.getGalleryViewModel().getComments().size() == 1);
        assertEquals("Nice kit", ((Comments) gallery.getGalleryViewModel().getComments().get(0)).getCommentText());
    }

    @Test
    public void clubVideoDeepLinkShowsTheVideoAndAPostedComment() {
        MainActivity main = open("videos_fragment", "nets-session");
        await(() -> shown(main) instanceof VideoDetailFragment);
        VideoDetailFragment video = (VideoDetailFragment) shown(main);
        VideoDetailBinding2 binding = (VideoDetailBinding2) video.getBinding();
        await(() -> binding.textViewTitle.getText().length() > 0);
        assertEquals(video.getVideoDetailViewModel().getTitleText().get(), binding.textViewTitle.getText().toString());
        await(() -> video.getVideoDetailViewModel().getCommentListLiveData().getValue() != null);

        binding.editTextComment.setText("Great nets session");
        idle();
        binding.addComment.performClick();
        await(() -> hasText(binding.listOne, "Great nets session"));
    }

    @Test
    public void aSignedInFansVideoCommentsStayListedAfterALikeAndAnEditAlsoWhenTheVideoIsOpenedAgain() {
        app.login.ClubBackend fan = new app.login.ClubBackend(server);
        fan.register("Asha Verma", "9123456780", "Pune");
        fan.signIn("9123456780");
        VideoDetailFragment video = openedVideo();
        VideoDetailBinding2 binding = (VideoDetailBinding2) video.getBinding();
        // the comment box's send control is drawn and named
        assertTrue(binding.addComment.isShown() && binding.addComment.getDrawable() != null
                && "Send".contentEquals(binding.addComment.getContentDescription()));
        sent(binding, "Great nets session");
        CommentItemBinding2 row = (CommentItemBinding2) DataBindingUtil.getBinding(laidOut(binding.listOne).findViewHolderForAdapterPosition(0).itemView);
        assertEquals("Love", String.valueOf(row.likeIcon.getContentDescription()));
        row.likeIcon.performClick();
        await(() -> Integer.valueOf(1).equals(videoComment(video, 0).getReactionCount()));

        // after the like, a comment goes on top; after an edit, the next one too, the edited one kept in its place
        sent(binding, "Second");
        chose(menuOf(binding.listOne, 1), R.id.action_edit);
        binding.editTextComment.setText("Great nets session, edited");
        idle();
        binding.addComment.performClick();
        await(() -> "Great nets session, edited".equals(videoComment(video, 1).getCommentText()));
        sent(binding, "Third");
        await(() -> video.getVideoDetailViewModel().getComments().size() == 3);
        assertEquals("Second", videoComment(video, 1).getCommentText());
        assertEquals("Great nets session, edited", videoComment(video, 2).getCommentText());

        // opened again: the three comments as the fan left them, the edited one with its like
        VideoDetailFragment again = openedVideo();
        await(() -> again.getVideoDetailViewModel().getComments().size() == 3);
        assertEquals("Third", videoComment(again, 0).getCommentText());
        assertEquals("Great nets session, edited", videoComment(again, 2).getCommentText());
        assertEquals(Integer.valueOf(1), videoComment(again, 2).getReactionCount());
    }

    /** The club video opened from its link, once its comments have come. */
    private static VideoDetailFragment openedVideo() {
        MainActivity main = open("videos_fragment", "nets-session");
        await(() -> shown(main) instanceof VideoDetailFragment);
        VideoDetailFragment video = (VideoDetailFragment) shown(main);
        await(() -> video.getVideoDetailViewModel().getCommentListLiveData().getValue() != null);
        return video;
    }

    /** A comment sent from the video's comment box, once its list shows it. */
    private static void sent(VideoDetailBinding2 binding, String text) {
        binding.editTextComment.setText(text);
        idle();
        binding.addComment.performClick();
        await(() -> hasText(binding.listOne, text));
    }

    private static Comments videoComment(VideoDetailFragment video, int position) {
        return (Comments) video.getVideoDetailViewModel().getComments().get(position);
    }

    @Test
    public void fixturesTabListsTheStandInsMatches() {
        MainActivity main = open(null, null);
        BottomNavigationView bar = first(main.getWindow().getDecorView(), BottomNavigationView.class);
        bar.setSelectedItemId(R.id.matchCentreFragment);
        await(() -> shown(main) instanceof FixturesFragment);
        FixturesFragment fixtures = (FixturesFragment) shown(main);
        FollowToggleBinding binding = (FollowToggleBinding) fixtures.getBinding();
        RecyclerView list = binding.recyclerView;
        // the club's own matches first (the team filter), every one with the club's team in it
        await(() -> count(list) > 0);
        for (Matches match : fixtures.getFixturesViewModel().matchesList) {
            assertTrue("1111".equals(match.getTeamAId()) || "1111".equals(match.getTeamBId()));
        }
        int clubMatches = count(list);
        // the second tab's word, not picked yet, reads on the page's white
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(binding.headerText.getCurrentTextColor(), android.graphics.Color.WHITE) >= 4.5);
        // the second tab drops the filter: every match of the feed
        binding.footerLayout.performClick();
        await(() -> count(list) > clubMatches);

        // a match with a match centre: its row opens the match centre page in the screen's place
        int linkable = -1;
        for (int i = 0; i < count(list) && linkable < 0; i++) {
            if (((Matches) ((MatchAdapter) list.getAdapter()).getItem(i)).isLinkable()) {
                linkable = i;
            }
        }
        assertTrue(linkable >= 0);
        Matches match = (Matches) ((MatchAdapter) list.getAdapter()).getItem(linkable);
        int position = linkable;
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        await(() -> shown(main) instanceof WebViewFragment);
        assertEquals(match.getMatchCentreUrl(), shown(main).getArguments().getString("webViewUrl"));
        // the fixtures' live polling outlives the screen; stopped so that it does not show its error during a later test
        fixtures.getFixturesViewModel().stopLiveDataPolling();
    }

    @Test
    public void drawerItemsComeFromTheMenuAndOpenTheirSections() {
        MainActivity main = open(null, null);
        DrawerMenuAdapter drawer = main.getDrawerAdapter();
        // the Remote Config menu's visible items, in its order
        await(() -> drawer.getItemCount() > 0);
        assertEquals(12, drawer.getItemCount());
        await(() -> drawer.drawerClickListener != null);
        assertEquals("Photos", ((DrawerItem) drawer.getItem(1)).getMenuTitle());

        // a section the home pager holds: the pager turns to it, and the landing page's callback marks it in the drawer
        drawer.onClick("2");
        ViewPager pager = first(main.getWindow().getDecorView(), ViewPager.class);
        await(() -> pager.getCurrentItem() == 1);
        await(() -> drawer.getItemByMenuId(2).isSelected().get() && !drawer.getItemByMenuId(1).isSelected().get());

        // special menu ids open their own screens
        drawer.onClick("14");
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(NotificationSettingsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playerEmojisPageListsEachTabsEmojisAndOpensAPlayersSet() {
        MainActivity main = open(null, null);
        // no screen of the app opens this page by class; it stands in the graph, hosted like the other content pages
        app.emojis.EmojisFragment emojis = new app.emojis.EmojisFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, emojis, "emojis").commitNow();
        MatchCenterBinding binding = (MatchCenterBinding) emojis.getBinding();
        // the players' tab first, then the staff's
        await(() -> count(binding.recyclerView) == 2);
        binding.rightPanel.performClick();
        await(() -> count(binding.recyclerView) == 1);
        binding.leftPanel.performClick();
        await(() -> count(binding.recyclerView) == 2 && binding.recyclerView.findViewHolderForAdapterPosition(0) != null);

        // a player's emojis open in the page's place
        binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> shown(main) instanceof emojis.EmojisFragment);

        // a sticker's share button (storage allowed) saves it and opens the share sheet, under the page's chooser title
        shadowOf(main.getApplication()).grantPermissions(analytics.PermissionNames.INSTANCE.getPermission());
        testsupport.FileProviderPaths.forget();
        RecyclerView set = ((app.databinding.ProgressListBinding2) ((emojis.EmojisFragment) shown(main)).getBinding()).recyclerView;
        await(() -> sticker(set) != null);
        sticker(set).performClick();
        Intent[] chooser = new Intent[1];
        await(() -> (chooser[0] = shared(main)) != null);
        assertEquals("Share via", String.valueOf(chooser[0].getCharSequenceExtra(Intent.EXTRA_TITLE)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHomeListsShowTheirPicturesAndScrollToTheirEndsWithoutAnError() {
        MainActivity main = open(null, null);
        await(() -> shown(main) instanceof app.di.providers.LandingFragment);
        app.databinding3.LandingBinding landing = ((app.di.providers.LandingFragment) shown(main)).getBinding();
        await(() -> landing.pager.getAdapter() != null && landing.tabs.getTabCount() == 7);
        Class<?>[] lists = {app.comments.NewsFragment.class, app.comments4.PhotosFragment.class, app.videos.ui.VideosFragment.class};
        for (int tab = 0; tab < lists.length; tab++) {
            landing.tabs.getTabAt(tab).select();
            Class<? extends Fragment> type = lists[tab].asSubclass(Fragment.class);
            await(() -> page(main, type) != null && page(main, type).getView() != null
                    && count(first(page(main, type).getView(), RecyclerView.class)) > 0);
            RecyclerView list = first(page(main, type).getView(), RecyclerView.class);
            // the rows' pictures, as the stand-in draws them (320 x 180, or the 592 x 444 the photo and video rows ask for)
            for (long until = System.currentTimeMillis() + 30000; !hasPicture(laidOut(list)) && System.currentTimeMillis() < until; ) {
                idle();
            }
            assertTrue(type.getSimpleName() + " shows no picture: " + images(list), hasPicture(list));
            // scrolled to its end, the list asks for its next pages
            list.scrollToPosition(count(list) - 1);
            laidOut(list).scrollBy(0, 2000);
            settle();
        }
        assertFalse(ShadowToast.showedToast("Server Error Occurred"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void theHomeListsAskForOneMorePageAtMostAndFetchEachPictureOnce() {
        // the addresses the picture loader fetches (its connections ask the default response cache first)
        Map<String, Integer> fetched = new ConcurrentHashMap<>();
        ResponseCache before = ResponseCache.getDefault();
        ResponseCache.setDefault(new ResponseCache() {
            @Override
            public CacheResponse get(URI uri, String method, Map<String, List<String>> headers) {
                if (uri.getPath().startsWith("/images/")) {
                    fetched.merge(uri.getPath(), 1, Integer::sum);
                }
                return null;
            }

            @Override
            public CacheRequest put(URI uri, URLConnection connection) {
                return null;
            }
        });
        try {
            // home on a phone's screen (360 x 640 dp), where the news and videos lists show one row or two as their rows' heights go
            MainActivity main = open(null, null);
            await(() -> shown(main) instanceof app.di.providers.LandingFragment);
            app.databinding3.LandingBinding landing = ((app.di.providers.LandingFragment) shown(main)).getBinding();
            await(() -> landing.pager.getAdapter() != null && landing.tabs.getTabCount() == 7);
            await(() -> page(main, app.comments.NewsFragment.class) != null
                    && page(main, app.comments.NewsFragment.class).getNewsAdapter().getItemCount() > 0);
            app.comments.NewsFragment news = page(main, app.comments.NewsFragment.class);
            run();
            landing.tabs.getTabAt(2).select();
            await(() -> page(main, app.videos.ui.VideosFragment.class) != null
                    && page(main, app.videos.ui.VideosFragment.class).getVideosAdapter().getItemCount() > 0);
            app.videos.ui.VideosFragment videos = page(main, app.videos.ui.VideosFragment.class);
            run();
            // the short lists asked for their next page once at most, then rested; each picture came once
            assertTrue("news page " + news.getPageNumber(), news.getPageNumber() <= 2);
            assertTrue("videos page " + videos.getPage(), videos.getPage() <= 2);
            assertFalse(fetched.isEmpty());
            for (Map.Entry<String, Integer> picture : fetched.entrySet()) {
                assertEquals(picture.getKey(), Integer.valueOf(1), picture.getValue());
            }
        } finally {
            ResponseCache.setDefault(before);
        }
    }

    @Test
    public void anArticlesTwentyThreeCommentsShowOnceInOrderPageAfterPage() throws IOException {
        // 23 comments on the article: three pages at the stand-in's ten a page
        for (int i = 1; i <= 23; i++) {
            postComment(101, "Comment " + i);
        }
        MainActivity main = open("news_fragment", "captain-signs-new-deal");
        await(() -> shown(main) instanceof app.comments2.NewsDetailFragment);
        app.comments2.NewsDetailFragment article = (app.comments2.NewsDetailFragment) shown(main);
        app.databinding.WebContentBinding binding = (app.databinding.WebContentBinding) article.getBinding();
        await(() -> article.getNewsDetailViewModel().getCommentList().getValue() != null);
        // "View more comments" tapped while it shows, once a page asked for from the list's end has come
        for (int taps = 0; taps < 5; taps++) {
            run();
            if (binding.nameText.getVisibility() != View.VISIBLE) {
                break;
            }
            if (!article.isLoadingMore()) {
                binding.nameText.performClick();
            }
        }
        // newest first, ten a page: every comment once, in order
        assertEquals(23, article.getNewsDetailViewModel().getCommentsList().size());
        for (int i = 0; i < 23; i++) {
            assertEquals("Comment " + (23 - i), comment(article, i).getCommentText());
        }
        assertEquals(23, binding.commentsList.getAdapter().getItemCount());
    }

    /** A comment on an article, sent to the stand-in as the app's comment box sends it. */
    private void postComment(int assetId, String text) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "comments").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("auth", server.authKey());
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"asset_id\":" + assetId + ",\"asset_type_id\":1,\"comment_text\":\"" + text
                    + "\",\"user_guid\":\"fan-1\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStickerOfThePlayersEmojisIsSavedToThePhone() {
        testsupport.FileProviderPaths.forget();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity main = open(null, null);
        app.emojis.EmojisFragment emojis = new app.emojis.EmojisFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, emojis, "emojis").commitNow();
        MatchCenterBinding binding = (MatchCenterBinding) emojis.getBinding();
        await(() -> count(laidOut(binding.recyclerView)) == 2 && binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> shown(main) instanceof emojis.EmojisFragment);
        RecyclerView stickers = first(shown(main).getView(), RecyclerView.class);
        // the emoji's two packs: a header, two stickers, a header, one sticker
        await(() -> count(laidOut(stickers)) == 5 && stickers.findViewHolderForAdapterPosition(1) != null);
        ViewDataBinding sticker = DataBindingUtil.getBinding(stickers.findViewHolderForAdapterPosition(1).itemView);
        (sticker instanceof app.databinding.EmojiItemBinding3 ? ((app.databinding.EmojiItemBinding3) sticker).emojiIcon
                : ((app.databinding.EmojiItemBindingImpl) sticker).itemClickTarget).performClick();
        File saved = new File(android.os.Environment.getExternalStorageDirectory(), "MI/roar_1.gif.jpg");
        await(() -> saved.length() > 0);
        assertTrue(saved.getPath(), saved.length() > 0);
    }

    @Test
    public void anArticlesCommentsAreListedOnceAfterALikeAndAReplyWithoutAnError() {
        MainActivity main = open("news_fragment", "captain-signs-new-deal");
        await(() -> shown(main) instanceof app.comments2.NewsDetailFragment);
        app.comments2.NewsDetailFragment article = (app.comments2.NewsDetailFragment) shown(main);
        app.databinding.WebContentBinding binding = (app.databinding.WebContentBinding) article.getBinding();
        await(() -> article.getNewsDetailViewModel().getCommentList().getValue() != null);
        for (String text : new String[] {"First!", "Great news"}) {
            binding.inputText.setText(text);
            idle();
            binding.sendButton.performClick();
            await(() -> hasText(binding.commentsList, text));
        }
        // a like on the older comment: the list keeps each comment once, the liked one with its like
        ViewDataBinding row = DataBindingUtil.getBinding(binding.commentsList.findViewHolderForAdapterPosition(1).itemView);
        (row instanceof CommentItemBinding ? ((CommentItemBinding) row).likeIcon : ((CommentItemBinding2) row).likeIcon).performClick();
        await(() -> Integer.valueOf(1).equals(comment(article, 1).getReactionCount()));
        assertEquals(2, article.getNewsDetailViewModel().getCommentsList().size());
        assertEquals("Great news", comment(article, 0).getCommentText());
        assertEquals("First!", comment(article, 1).getCommentText());

        // a reply from the comment's replies page
        repliedToFirst(main, binding.commentsList, "Agreed");
        assertFalse(ShadowToast.showedToast("Server Error Occurred"));
    }

    @Test
    public void theCommentRowsControlsShowAndAReplyIsSentWithATapOnTheRepliesPagesSendControl() {
        app.comments2.NewsDetailFragment article = signedInFansCommentedArticle();
        app.databinding.WebContentBinding binding = (app.databinding.WebContentBinding) article.getBinding();
        MainActivity main = (MainActivity) article.requireActivity();
        // the fan's own comment: its edit/delete menu, report and replies controls each take room and draw a picture
        await(() -> Integer.valueOf(1).equals(comment(article, 0).isEditDeleteAllowed()));
        ViewDataBinding row = DataBindingUtil.getBinding(laidOut(binding.commentsList).findViewHolderForAdapterPosition(0).itemView);
        View[] controls = row instanceof CommentItemBinding
                ? new View[] {((CommentItemBinding) row).moreIcon, ((CommentItemBinding) row).replyIcon, ((CommentItemBinding) row).avatarView}
                : new View[] {((CommentItemBinding2) row).reactionIconTwo, ((CommentItemBinding2) row).reactionIconFour};
        for (View control : controls) {
            assertTrue(control.getContentDescription() + " " + control.getWidth() + "x" + control.getHeight(),
                    control.isShown() && control.getWidth() > 0 && control.getHeight() > 0
                    && ((android.widget.ImageView) control).getDrawable() != null && control.getContentDescription() != null);
        }
        controls[controls.length - 1].performClick();

        // the replies page's send control lies on the screen, and a finger's tap on it sends the reply
        CommentFormBinding replies = openedReplies(main);
        replies.searchInput.setText("Agreed");
        idle();
        View screen = main.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 2340);
        int[] at = new int[2];
        replies.clearIcon.getLocationInWindow(at);
        android.graphics.Rect send = new android.graphics.Rect(at[0], at[1], at[0] + replies.clearIcon.getWidth(), at[1] + replies.clearIcon.getHeight());
        assertTrue(send.toString(), replies.clearIcon.isShown() && !send.isEmpty() && new android.graphics.Rect(0, 0, 1080, 2340).contains(send));
        long now = android.os.SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, send.exactCenterX(), send.exactCenterY(), 0));
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, send.exactCenterX(), send.exactCenterY(), 0));
        idle();
        await(() -> hasText(replies.recyclerView, "Agreed"));
    }

    @Test
    public void anArticlesPictureBylineTitleBodyCommentsAndCommentBoxLieApart() {
        MainActivity main = open("news_fragment", "captain-signs-new-deal");
        await(() -> shown(main) instanceof app.comments2.NewsDetailFragment);
        app.comments2.NewsDetailFragment article = (app.comments2.NewsDetailFragment) shown(main);
        app.databinding.WebContentBinding binding = (app.databinding.WebContentBinding) article.getBinding();
        await(() -> binding.headerText.length() > 0 && article.getNewsDetailViewModel().getCommentList().getValue() != null);
        binding.inputText.setText("First!");
        idle();
        binding.sendButton.performClick();
        await(() -> hasText(binding.commentsList, "First!"));
        View screen = main.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 2340);
        // picture, byline, title, comment count, comments and comment box: each has room, none over another
        View[] slots = {binding.badgeImage, binding.captionText, binding.headerText, binding.timeText,
                binding.commentsList, binding.inputText};
        android.graphics.Rect[] places = new android.graphics.Rect[slots.length];
        for (int i = 0; i < slots.length; i++) {
            int[] at = new int[2];
            slots[i].getLocationInWindow(at);
            places[i] = new android.graphics.Rect(at[0], at[1], at[0] + slots[i].getWidth(), at[1] + slots[i].getHeight());
            assertFalse(i + " " + places[i], places[i].isEmpty());
            for (int j = 0; j < i; j++) {
                assertFalse(j + " " + places[j] + " / " + i + " " + places[i], android.graphics.Rect.intersects(places[j], places[i]));
            }
        }
        // the body between the title and the counts (Robolectric's WebView takes no frame of its own: its measure tells)
        assertTrue(binding.webView.getMeasuredHeight() > 0);
        assertTrue(places[3].top - places[2].bottom >= binding.webView.getMeasuredHeight());
    }

    @Test
    public void aLikeGoesToTheCommentLikedAndTheCommentsAreListedOnceAlsoBackFromItsReplies() {
        MainActivity main = open("news_fragment", "captain-signs-new-deal");
        await(() -> shown(main) instanceof app.comments2.NewsDetailFragment);
        app.comments2.NewsDetailFragment article = (app.comments2.NewsDetailFragment) shown(main);
        app.databinding.WebContentBinding binding = (app.databinding.WebContentBinding) article.getBinding();
        await(() -> article.getNewsDetailViewModel().getCommentList().getValue() != null);
        for (String text : new String[] {"First!", "Great signing, captain!"}) {
            binding.inputText.setText(text);
            idle();
            binding.sendButton.performClick();
            await(() -> hasText(binding.commentsList, text));
        }
        // a like on the top row, then the article's own reaction: each comment stays listed once
        ViewDataBinding row = DataBindingUtil.getBinding(laidOut(binding.commentsList).findViewHolderForAdapterPosition(0).itemView);
        (row instanceof CommentItemBinding ? ((CommentItemBinding) row).likeIcon : ((CommentItemBinding2) row).likeIcon).performClick();
        await(() -> Integer.valueOf(1).equals(comment(article, 0).getReactionCount()));
        binding.attachButton.performClick();
        await(() -> "1".equals(article.getNewsDetailViewModel().getReactionCount().get()));
        settle();
        assertEquals(2, article.getNewsDetailViewModel().getCommentsList().size());
        assertEquals(2, binding.commentsList.getAdapter().getItemCount());

        // opened again, the article lists what the stand-in holds: the like on the comment liked, not the other
        MainActivity again = open("news_fragment", "captain-signs-new-deal");
        await(() -> shown(again) instanceof app.comments2.NewsDetailFragment);
        app.comments2.NewsDetailFragment reopened = (app.comments2.NewsDetailFragment) shown(again);
        app.databinding.WebContentBinding list = (app.databinding.WebContentBinding) reopened.getBinding();
        await(() -> hasText(list.commentsList, "First!") && reopened.getNewsDetailViewModel().getCommentsList().size() == 2);
        assertEquals("Great signing, captain!", comment(reopened, 0).getCommentText());
        assertEquals(Integer.valueOf(1), comment(reopened, 0).getReactionCount());
        assertEquals(Integer.valueOf(0), comment(reopened, 1).getReactionCount());

        // back from a comment's replies, the comments are listed again, asked for from their first page
        row = DataBindingUtil.getBinding(laidOut(list.commentsList).findViewHolderForAdapterPosition(0).itemView);
        (row instanceof CommentItemBinding ? ((CommentItemBinding) row).avatarView : ((CommentItemBinding2) row).reactionIconFour).performClick();
        await(() -> shown(again) instanceof ReplyFragment);
        again.getOnBackPressedDispatcher().onBackPressed();
        await(() -> shown(again) == reopened);
        assertEquals(Integer.valueOf(1), reopened.getNewsDetailViewModel().getCurrentPage().getValue());
        settle();
        assertEquals(2, reopened.getNewsDetailViewModel().getCommentsList().size());
        await(() -> hasText(list.commentsList, "First!"));
    }

    @Test
    public void aSignedInFansLikeAndReplyStayTheirsWhenTheCommentsAreListedAgain() throws IOException {
        postComment(101, "Welcome");
        app.comments2.NewsDetailFragment article = signedInFansCommentedArticle();
        app.databinding.WebContentBinding binding = (app.databinding.WebContentBinding) article.getBinding();
        ViewDataBinding row = DataBindingUtil.getBinding(laidOut(binding.commentsList).findViewHolderForAdapterPosition(0).itemView);
        (row instanceof CommentItemBinding ? ((CommentItemBinding) row).likeIcon : ((CommentItemBinding2) row).likeIcon).performClick();
        await(() -> Integer.valueOf(1).equals(comment(article, 0).getReactionCount()));

        // opened again, the like shows as the fan's and the comment keeps its edit and delete
        app.comments2.NewsDetailFragment reopened = reopenedArticle("First!");
        MainActivity again = (MainActivity) reopened.requireActivity();
        assertEquals(Integer.valueOf(1), comment(reopened, 0).getReactionCount());
        assertTrue(comment(reopened, 0).isLoved());
        assertEquals(Integer.valueOf(1), comment(reopened, 0).isEditDeleteAllowed());
        // another fan's comment offers the fan no edit or delete
        assertEquals("Welcome", comment(reopened, 1).getCommentText());
        assertEquals(Integer.valueOf(0), comment(reopened, 1).isEditDeleteAllowed());

        // the fan's reply, listed again once sent, keeps its edit and delete
        repliedToFirst(again, ((app.databinding.WebContentBinding) reopened.getBinding()).commentsList, "Agreed");
        List<Comments> listed = new ViewModelProvider((ReplyFragment) shown(again)).get(CommentViewModel.class)
                .getCommentsLiveData().getValue();
        assertEquals("Agreed", listed.get(0).getCommentText());
        assertEquals(Integer.valueOf(1), listed.get(0).isEditDeleteAllowed());

        // as the comment's latest reply in the article's list, the reply keeps its edit and delete and the fan's like
        app.comments2.NewsDetailFragment third = reopenedArticle("First!");
        assertEquals("Agreed", comment(third, 1).getCommentText());
        assertEquals(Integer.valueOf(1), comment(third, 1).isEditDeleteAllowed());
        row = DataBindingUtil.getBinding(laidOut(((app.databinding.WebContentBinding) third.getBinding()).commentsList)
                .findViewHolderForAdapterPosition(1).itemView);
        (row instanceof CommentItemBinding ? ((CommentItemBinding) row).likeIcon : ((CommentItemBinding2) row).likeIcon).performClick();
        await(() -> Integer.valueOf(1).equals(comment(third, 1).getReactionCount()));
        // a comment sent after the like goes on top, and the liked reply keeps its row
        app.databinding.WebContentBinding box = (app.databinding.WebContentBinding) third.getBinding();
        box.inputText.setText("Second");
        idle();
        box.sendButton.performClick();
        await(() -> hasText(box.commentsList, "Second"));
        assertEquals("Agreed", comment(third, 2).getCommentText());
        assertTrue(comment(reopenedArticle("Second"), 2).isLiked());
    }

    @Test
    public void aSignedInFansEditsAndDeletionsStaySoWhenTheArticleIsOpenedAgain() throws IOException {
        postComment(101, "Welcome");
        app.comments2.NewsDetailFragment article = signedInFansCommentedArticle();
        app.databinding.WebContentBinding binding = (app.databinding.WebContentBinding) article.getBinding();
        MainActivity main = (MainActivity) article.requireActivity();
        repliedToFirst(main, binding.commentsList, "Agreed");

        // the reply deleted from its menu on the replies page
        RecyclerView replies = ((CommentFormBinding) ((ReplyFragment) shown(main)).getBinding()).recyclerView;
        chose(menuOf(replies, 1), R.id.action_delete);
        await(() -> !hasText(replies, "Agreed"));

        // the comment edited from its menu in the article: its text comes into the box and goes back changed
        app.comments2.NewsDetailFragment reopened = reopenedArticle("First!");
        app.databinding.WebContentBinding list = (app.databinding.WebContentBinding) reopened.getBinding();
        chose(menuOf(list.commentsList, 0), R.id.action_edit);
        assertEquals("First!", list.inputText.getText().toString());
        list.inputText.setText("First, and edited");
        idle();
        list.sendButton.performClick();
        await(() -> hasText(list.commentsList, "First, and edited"));

        // opened again: the edit kept, the reply gone (also as the comment's latest), and no menu on another fan's comment
        app.comments2.NewsDetailFragment again = reopenedArticle("First, and edited");
        RecyclerView rows = ((app.databinding.WebContentBinding) again.getBinding()).commentsList;
        assertEquals(2, again.getNewsDetailViewModel().getCommentsList().size());
        assertFalse(hasText(rows, "Agreed"));
        assertEquals("Welcome", comment(again, 1).getCommentText());
        assertEquals(View.VISIBLE, menuOf(rows, 0).getVisibility());
        assertEquals(View.GONE, menuOf(rows, 1).getVisibility());

        // the comment deleted from the article's list: gone once opened again
        chose(menuOf(rows, 0), R.id.action_delete);
        await(() -> again.getNewsDetailViewModel().getCommentsList().size() == 1);
        assertEquals(1, reopenedArticle("Welcome").getNewsDetailViewModel().getCommentsList().size());
    }

    @Test
    public void theRepliesPageComesBackWithItsCommentWhenTheSystemMakesItAgain() {
        app.comments2.NewsDetailFragment article = signedInFansCommentedArticle();
        MainActivity main = (MainActivity) article.requireActivity();
        ViewDataBinding row = DataBindingUtil.getBinding(laidOut(((app.databinding.WebContentBinding) article.getBinding())
                .commentsList).findViewHolderForAdapterPosition(0).itemView);
        (row instanceof CommentItemBinding ? ((CommentItemBinding) row).avatarView : ((CommentItemBinding2) row).reactionIconFour).performClick();
        openedReplies(main);

        // as after a turn or the process's end: the page made from its class and given back its arguments
        Fragment again = main.getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClass().getClassLoader(), ReplyFragment.class.getName());
        android.os.Parcel saved = android.os.Parcel.obtain();
        saved.writeBundle(shown(main).getArguments());
        saved.setDataPosition(0);
        again.setArguments(saved.readBundle(getClass().getClassLoader()));
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, again).commitNow();
        CommentFormBinding replies = openedReplies(main);
        await(() -> hasText(replies.recyclerView, "First!"));
    }

    /** The edit/delete menu control of a row of a comment list. */
    private static View menuOf(RecyclerView comments, int position) {
        ViewDataBinding row = DataBindingUtil.getBinding(laidOut(comments).findViewHolderForAdapterPosition(position).itemView);
        return row instanceof CommentItemBinding ? ((CommentItemBinding) row).moreIcon : ((CommentItemBinding2) row).reactionIconTwo;
    }

    /** Opens a row's menu and taps one of its items in the menu's list. */
    private static void chose(View menu, int itemId) {
        menu.performClick();
        idle();
        android.widget.ListView items = first(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView(), android.widget.ListView.class);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((android.view.MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                items.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + itemId);
    }

    /** A reply sent from the replies page of the first comment in the list, once that page lists it. */
    private void repliedToFirst(MainActivity main, RecyclerView comments, String text) {
        ViewDataBinding row = DataBindingUtil.getBinding(laidOut(comments).findViewHolderForAdapterPosition(0).itemView);
        (row instanceof CommentItemBinding ? ((CommentItemBinding) row).avatarView : ((CommentItemBinding2) row).reactionIconFour).performClick();
        CommentFormBinding replies = openedReplies(main);
        replies.searchInput.setText(text);
        idle();
        replies.clearIcon.performClick();
        await(() -> hasText(replies.recyclerView, text));
    }

    /**
     * The article opened by a fan signed up and in as the sign-in page does (the app then sends the session's token, the
     * comments the fan's guid), once the fan's comment "First!" is listed.
     */
    private app.comments2.NewsDetailFragment signedInFansCommentedArticle() {
        app.login.ClubBackend fan = new app.login.ClubBackend(server);
        fan.register("Asha Verma", "9123456780", "Pune");
        fan.signIn("9123456780");
        MainActivity main = open("news_fragment", "captain-signs-new-deal");
        await(() -> shown(main) instanceof app.comments2.NewsDetailFragment);
        app.comments2.NewsDetailFragment article = (app.comments2.NewsDetailFragment) shown(main);
        app.databinding.WebContentBinding binding = (app.databinding.WebContentBinding) article.getBinding();
        await(() -> article.getNewsDetailViewModel().getCommentList().getValue() != null);
        binding.inputText.setText("First!");
        idle();
        binding.sendButton.performClick();
        await(() -> hasText(binding.commentsList, "First!"));
        return article;
    }

    /** The article opened again, once its list shows the given comment. */
    private app.comments2.NewsDetailFragment reopenedArticle(String text) {
        MainActivity main = open("news_fragment", "captain-signs-new-deal");
        await(() -> shown(main) instanceof app.comments2.NewsDetailFragment);
        app.comments2.NewsDetailFragment article = (app.comments2.NewsDetailFragment) shown(main);
        await(() -> hasText(((app.databinding.WebContentBinding) article.getBinding()).commentsList, text));
        return article;
    }

    @Test
    public void aSignedOutFansGalleryCommentAsksToSignIn() {
        // what the profile's sign-out leaves in the preferences
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication()
                .getSharedPreferences("application_preference_name", Context.MODE_PRIVATE));
        preferences.setFirstLaunch(false);
        preferences.setUserToken("");
        preferences.setUserGuid("");
        MainActivity main = open("photos_fragment", "kit-launch");
        await(() -> shown(main) instanceof GalleryDetailsFragment);
        GalleryDetailsFragment gallery = (GalleryDetailsFragment) shown(main);
        PostDetailBinding binding = (PostDetailBinding) gallery.getBinding();
        await(() -> gallery.getGalleryViewModel().getCommentListEvent().getValue() != null);
        binding.searchInput.setText("What a kit");
        idle();
        binding.loadingBar.performClick();
        settle();
        // the sign-in prompt, not a comment sent without a session
        assertTrue(String.valueOf(gallery.getGalleryViewModel().getLiveEvent().getValue()),
                gallery.getGalleryViewModel().getLiveEvent().getValue() instanceof app.base2.ScreenEvent.ClickedOnUserProfile);
        assertTrue(gallery.getGalleryViewModel().getComments().isEmpty());
    }

    /** Lets the answers to the requests a screen has sent arrive (two seconds). */
    private static void settle() {
        long until = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < until) {
            idle();
        }
    }

    /** Lets the screens run for three seconds as on a phone: their frames (layouts) and the answers that come. */
    private static void run() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static Comments comment(app.comments2.NewsDetailFragment article, int position) {
        return (Comments) article.getNewsDetailViewModel().getCommentsList().get(position);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String images(View view) {
        if (view instanceof android.widget.ImageView) {
            android.graphics.drawable.Drawable d = ((android.widget.ImageView) view).getDrawable();
            return d + (d instanceof android.graphics.drawable.BitmapDrawable ? ((android.graphics.drawable.BitmapDrawable) d).getBitmap().getWidth()
                    + "x" + ((android.graphics.drawable.BitmapDrawable) d).getBitmap().getHeight() : "") + " ";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(images(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Whether an image of the view shows a picture as the stand-in draws it (at its size or the rows' 592 x 444). */
    private static boolean hasPicture(View view) {
        if (view instanceof android.widget.ImageView
                && ((android.widget.ImageView) view).getDrawable() instanceof android.graphics.drawable.BitmapDrawable) {
            android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) view).getDrawable()).getBitmap();
            if (bitmap.getWidth() == 320 && bitmap.getHeight() == 180 || bitmap.getWidth() == 592 && bitmap.getHeight() == 444) {
                return true;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasPicture(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The share sheet among the activities the screen has started since the last look, if it is there. */
    private static Intent shared(MainActivity main) {
        Intent intent;
        while ((intent = shadowOf(main).getNextStartedActivity()) != null) {
            if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    /** The share button of the first sticker row the list shows. */
    private static View sticker(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            Object binding = androidx.databinding.DataBindingUtil.getBinding(list.getChildAt(i));
            if (binding instanceof app.databinding.EmojiItemBinding5) {
                return ((app.databinding.EmojiItemBinding5) binding).shareButton;
            }
        }
        return null;
    }

    @Test
    public void standingsAndStatsTabsOfTheHomePagerShowTheStandInsFigures() {
        MainActivity main = open(null, null);
        await(() -> shown(main) instanceof app.di.providers.LandingFragment);
        app.databinding3.LandingBinding landing = ((app.di.providers.LandingFragment) shown(main)).getBinding();
        // the home pager has the menu's pages (news, photos, videos, standings, stats, about, partners), one tab each
        await(() -> landing.pager.getAdapter() != null && landing.pager.getAdapter().getCount() == 7
                && landing.tabs.getTabCount() == 7);

        // the standings tab: the men's table of the stand-in's league, one row per team
        landing.tabs.getTabAt(3).select();
        await(() -> landing.pager.getCurrentItem() == 3 && page(main, standings.StandingsFragment.class) != null);
        standings.StandingsFragment table = page(main, standings.StandingsFragment.class);
        await(() -> table.getStandingsAdapter().getItemCount() == 3);

        // the stats tab: the season's figures worked out of the played matches
        landing.tabs.getTabAt(4).select();
        await(() -> landing.pager.getCurrentItem() == 4 && page(main, stats.StatsFragment.class) != null);
        stats.StatsFragment figures = page(main, stats.StatsFragment.class);
        await(() -> figures.getStatsAdapter().getItemCount() > 0);
    }

    @Test
    public void theStandingsTabListsATeamARow() {
        MainActivity main = open(null, null);
        await(() -> shown(main) instanceof app.di.providers.LandingFragment);
        app.databinding3.LandingBinding landing = ((app.di.providers.LandingFragment) shown(main)).getBinding();
        await(() -> landing.pager.getAdapter() != null && landing.tabs.getTabCount() == 7);
        landing.tabs.getTabAt(3).select();
        await(() -> page(main, standings.StandingsFragment.class) != null && page(main, standings.StandingsFragment.class).getView() != null);
        RecyclerView table = first(page(main, standings.StandingsFragment.class).getView(), RecyclerView.class);
        // the stand-in's three teams, each a row the list lays out
        await(() -> laidOut(table).getChildCount() == 3);
    }

    @Test
    public void theSquadPageListsTheMensPlayersAndOpensAPlayersPage() {
        MainActivity main = open(null, null);
        // no screen of the app calls it; the home screen's navigator has the squad page's place
        main.mainNavigator.showSquadPage(true, R.id.fragmentContainer);
        await(() -> shown(main) instanceof squad.ui.SquadFragment);
        squad.ui.SquadFragment squad = (squad.ui.SquadFragment) shown(main);
        // the men's squad: its two players, and the dressing room's title from the staff categories
        await(() -> squad.squadAdapter.getItemCount() == 2);
        assertEquals("11", ((com.telvora.repository.models.mapped.Squad) squad.squadViewModel.getSquadItems().get(0)).getId());
        await(() -> "Dressing Room".equals(squad.squadViewModel.getMenTitle().getValue()));

        // a player's row opens the player's page in the squad's place, with the player's name
        RecyclerView players = ((app.databinding.ProfileScreenBinding) squad.getBinding()).primaryList;
        players.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        players.layout(0, 0, 1080, 1920);
        players.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> shown(main) instanceof squad.ZenreTroFragment);
        app.databinding.ContentScreenBinding page =
                (app.databinding.ContentScreenBinding) ((squad.ZenreTroFragment) shown(main)).getBinding();
        await(() -> "Arjun Rao Patil".contentEquals(page.titleText.getText()));
        // and the player's details and season figures
        String figures = page.subtitleText.getText().toString();
        assertTrue(figures, figures.contains("Right-hand bat") && figures.contains("Matches ") && figures.contains("Runs "));
    }

    @Test
    public void aLiveMatchBringsThePredictorPromoWhichLeadsToTheGame() {
        LocalRemoteConfig config = LocalRemoteConfig.getInstance(RuntimeEnvironment.getApplication());
        config.publish("is_show_paltan_play_popup", "true");
        config.fetchAndActivate();
        MainActivity main = open(null, null);
        // the home tab's fixtures hold the stand-in's live match: the promo opens over the home screen
        await(() -> promo(main) != null && promo(main).getBinding() != null);
        app.dialog.TalriViaDialog promo = promo(main);
        ((app.databinding.AbstractActionBinding) promo.getBinding()).primaryButton.performClick();
        // its button closes it and takes the signed-in fan to the game
        Intent game = started(main, com.telvora.ui.predictor.PredictorActivity.class);
        assertEquals("popup", game.getStringExtra("source"));
        await(() -> promo(main) == null);
    }

    private static app.dialog.TalriViaDialog promo(MainActivity main) {
        main.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof app.dialog.TalriViaDialog) {
                return (app.dialog.TalriViaDialog) fragment;
            }
        }
        return null;
    }

    /** The next started activity of the type, skipping others the screen started before it. */
    private static Intent started(MainActivity main, Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(main).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError("not started: " + type.getName());
    }

    /** A page of the home pager, once the pager has made it. */
    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        Fragment home = shown(main);
        if (home == null) {
            return null;
        }
        home.getChildFragmentManager().executePendingTransactions();
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static MainActivity open(String deepLinkType, String deepLinkUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (deepLinkType != null) {
            intent.putExtra("deep_link_type", deepLinkType).putExtra("deep_link_url", deepLinkUrl);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The replies page once shown with its first answer (a late one would otherwise land after a posted reply's reload). */
    private static CommentFormBinding openedReplies(MainActivity main) {
        await(() -> shown(main) instanceof ReplyFragment);
        ReplyFragment reply = (ReplyFragment) shown(main);
        await(() -> new ViewModelProvider(reply).get(CommentViewModel.class)
                .getCommentsLiveData().getValue() != null);
        return (CommentFormBinding) reply.getBinding();
    }

    private static Fragment shown(MainActivity main) {
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Whether a row of the list, once laid out, shows the text. */
    private static boolean hasText(RecyclerView list, String text) {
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
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
