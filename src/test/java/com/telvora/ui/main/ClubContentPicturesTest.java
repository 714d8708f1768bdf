package com.telvora.ui.main;

import static app.login.ClubBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import androidx.recyclerview.widget.RecyclerView;

import app.comments3.GalleryDetailsFragment;
import app.comments.reply.ReplyFragment;
import app.databinding.CommentFormBinding;
import app.databinding.CommentItemBinding;
import app.databinding.CommentItemBinding2;
import app.databinding.MatchCenterBinding;
import app.databinding.PostDetailBinding;

import clubserver.ClubServer;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;
import com.telvora.R;
import com.telvora.repository.local.prefs.AppPreferences;
import com.telvora.repository.models.mapped.Comments;

import java.io.File;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import testsupport.ClubRemoteConfig;

/**
 * The club's content as a fan sees it from the home screen on the club stand-in: the home lists' pictures, the emoji
 * page's stickers saved to the phone, an article's comments (posted, liked and replied to) without an error, and a
 * signed-out fan's comment.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClubContentPicturesTest {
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
    }

    @After
    public void tearDown() {
        ClubRemoteConfig.reset();
        server.stop();
    }

    @Test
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
            for (long until = System.currentTimeMillis() + 15000; !hasPicture(laidOut(list)) && System.currentTimeMillis() < until; ) {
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
    public void aStickerOfThePlayersEmojisIsSavedToThePhone() {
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
        row = DataBindingUtil.getBinding(laidOut(binding.commentsList).findViewHolderForAdapterPosition(0).itemView);
        (row instanceof CommentItemBinding ? ((CommentItemBinding) row).avatarView : ((CommentItemBinding2) row).reactionIconFour).performClick();
        await(() -> shown(main) instanceof ReplyFragment);
        CommentFormBinding replies = (CommentFormBinding) ((ReplyFragment) shown(main)).getBinding();
        replies.searchInput.setText("Agreed");
        idle();
        replies.clearIcon.performClick();
        await(() -> hasText(replies.recyclerView, "Agreed"));
        assertFalse(ShadowToast.showedToast("Server Error Occurred"));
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
