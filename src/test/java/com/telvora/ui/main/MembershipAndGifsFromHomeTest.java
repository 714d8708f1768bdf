/*
 * Exercises membership and GIF screens reached from the main screen under Robolectric, against a
 * ClubBackend whose server also answers direct HTTP checks. Each test starts from home(), a fresh
 * main screen for the fan that setUp registers and signs in. It moves on only through recorded
 * intents, taken with started, or through fragments found with shown and page. Lists are checked
 * once ClubBackend.await sees their adapters fill, and layOut gives a RecyclerView a fixed size so
 * its rows have view holders to read and click.
 */
package com.telvora.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BindingViewHolder;
import app.databinding.ActivityGifCreatorBinding;
import app.databinding.CollapsingToolbarBinding;
import app.databinding.MatchDetailBinding3;
import app.databinding.MembershipDetailBinding;
import app.databinding.RecyclerBaseBinding;
import app.databinding.WebViewBinding;
import app.login.ClubBackend;
import app.membership.ui.MembershipFragment;
import app.webview.WebViewFragment2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.R;
import com.telvora.repository.models.api.galbeDex.GalbeDexResponse;
import com.telvora.repository.models.mapped.MembershipItem;
import com.telvora.ui.gifCreator.GifCreatorActivity;
import com.telvora.ui.membership.FillMembershipFormActivity;
import com.telvora.ui.myGifCordon.activity.GifPreviewActivity;
import com.telvora.ui.myGifCordon.activity.MyGifScreenActivity;

import gifs.approved.ApprovedGifFragment;
import gifs.approved.PendingGifFragment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.ClubRemoteConfig;
import ui.drawer.DrawerMenuAdapter;

/**
 * Jobs 29 and 35 from the home screen, for a fan signed in on the club stand-in: the membership tab lists the plans on
 * sale and buying one opens the membership form with it, and a link tapped in its FAQ page opens that page; GIF Cordon's "my GIFs" lists a submitted GIF as pending, and
 * an approved one deleted from its preview leaves the approved list.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipAndGifsFromHomeTest {
    /**
     * Gives each test its server and repository; a new one is made in every setUp.
     */
    private ClubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
        ClubRemoteConfig.pointAt(LocalRemoteConfig.getInstance(RuntimeEnvironment.getApplication()), backend.server);
        // Registration then sign-in, so each home() below opens for a logged-in fan.
        backend.register("Asha Verma", "9123456780", "Pune");
        backend.signIn("9123456780");
    }

    @After
    public void tearDown() {
        // The config is reset before the server stops, so no later test is pointed at a server
        // that has stopped.
        ClubRemoteConfig.reset();
        backend.stop();
    }

    @Test
    public void membershipTabListsThePlansAndBuyingOneOpensTheForm() {
        MainActivity main = home();
        // The bottom bar is found by type in the window's view tree, then switched to the
        // membership tab.
        first(main.getWindow().getDecorView(), BottomNavigationView.class).setSelectedItemId(R.id.membershipFragment);
        ClubBackend.await(() -> shown(main) instanceof MembershipFragment);
        MatchDetailBinding3 binding = ((MembershipFragment) shown(main)).getMembershipBinding();
        RecyclerView rows = binding.commentList;
        // the three plans on sale, each with its card
        ClubBackend.await(() -> count(rows) == 3 && count(binding.matchList) == 3);
        // findViewHolderForAdapterPosition needs rows the list has laid out, so the list is given
        // a size and laid out first.
        layOut(rows);
        for (int i = 0; i < 3; i++) {
            MembershipDetailBinding row = (MembershipDetailBinding) ((BindingViewHolder) rows.findViewHolderForAdapterPosition(i)).getBinding();
            assertFalse("prices without null", String.valueOf(row.membershipTvSubtitle.getText()).contains("null"));
            // no shown text reads "null", and only the discounted plan (the diamond) names its discount
            String shown = shownText(row.getRoot());
            assertFalse(shown, shown.contains("null"));
            // Row 2 is expected to be the only row naming a discount: rows 0 and 1 must not
            // contain "% discount", and row 2 must. The row's shown text is the failure message.
            assertEquals(shown, i == 2, shown.contains("% discount"));
        }
        ((MembershipDetailBinding) ((BindingViewHolder) rows.findViewHolderForAdapterPosition(1)).getBinding())
                .membershipBuyNowButton.performClick();
        // The buy button of the row at position 1 must start the form, with product id 4 in its
        // membership_item extra.
        Intent form = started(main, FillMembershipFormActivity.class);
        assertEquals(4, (int) ((MembershipItem) form.getParcelableExtra("membership_item")).getMembershipProductId());
    }

    @Test
    public void aLinkTappedInTheMembershipFaqOpensItsPage() throws Exception {
        MainActivity main = home();
        first(main.getWindow().getDecorView(), BottomNavigationView.class).setSelectedItemId(R.id.membershipFragment);
        ClubBackend.await(() -> shown(main) instanceof MembershipFragment);
        WebView faq = ((MembershipFragment) shown(main)).getMembershipBinding().webView;
        String terms = backend.server.baseUrl() + "terms";
        // The URL is handed to the FAQ's WebViewClient as a tapped link would be, without loading
        // any page there.
        shadowOf(faq).getWebViewClient().shouldOverrideUrlLoading(faq, terms);
        ClubBackend.await(() -> shown(main) instanceof WebViewFragment2);
        WebView page = ((WebViewBinding) ((WebViewFragment2) shown(main)).getBinding()).webView;
        // The new fragment's web view must have loaded exactly that URL.
        assertEquals(terms, shadowOf(page).getLastLoadedUrl());
        // A direct GET confirms the server answers the terms page.
        assertEquals(200, ((HttpURLConnection) new URL(terms).openConnection()).getResponseCode());
    }

    @Test
    public void mySubmittedGifIsPendingAndAnApprovedOneDeletedLeavesTheList() throws Exception {
        // Two GIFs are uploaded; the server's review of id 2 then approves one, leaving one
        // pending and one approved as the two counts below expect.
        submit();
        submit();
        assertEquals(200, backend.server.gifs().review(2, true, "").get("status").getAsInt());

        // the drawer's GIF Cordon, then its "my GIFs"
        MainActivity main = home();
        DrawerMenuAdapter drawer = main.getDrawerAdapter();
        ClubBackend.await(() -> drawer.getItemCount() > 0 && drawer.drawerClickListener != null);
        // Drawer item 30 starts the GIF creator; started picks its intent out of anything else the
        // main screen started.
        drawer.onClick("30");
        GifCreatorActivity creator = Robolectric.buildActivity(GifCreatorActivity.class,
                started(main, GifCreatorActivity.class)).setup().get();
        ((ActivityGifCreatorBinding) creator.getViewDataBinding()).myGifsButton.performClick();
        MyGifScreenActivity mine = Robolectric.buildActivity(MyGifScreenActivity.class,
                started(creator, MyGifScreenActivity.class)).setup().get();

        // Both pages are fragments of the same activity and fill independently, so each count is
        // awaited on its own.
        PendingGifFragment pending = page(mine, PendingGifFragment.class);
        ClubBackend.await(() -> pending.getAdapter().getItemCount() == 1);
        ApprovedGifFragment approved = page(mine, ApprovedGifFragment.class);
        ClubBackend.await(() -> approved.getAdapter().getItemCount() == 1);

        // the approved GIF's preview: delete, confirmed, hands it back and the list lets it go
        RecyclerView grid = ((RecyclerBaseBinding) approved.getBinding()).recyclerView;
        // The grid is laid out so its first cell has a view holder to click.
        layOut(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent previewIntent = started(mine, GifPreviewActivity.class);
        GifPreviewActivity preview = Robolectric.buildActivity(GifPreviewActivity.class, previewIntent).setup().get();
        ((CollapsingToolbarBinding) preview.getViewDataBinding()).searchImage.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once the delete is confirmed, the preview finishes; the wait makes sure its result is
        // set before it is read.
        ClubBackend.await(preview::isFinishing);
        // Activities built separately in Robolectric do not pass results to each other, so the
        // preview's result intent is handed to the my-GIFs screen by hand as RESULT_OK.
        shadowOf(mine).receiveResult(previewIntent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        // On that result, the approved list must drop the deleted GIF.
        ClubBackend.await(() -> approved.getAdapter().getItemCount() == 0);
        // the stand-in holds it no more: the list as fetched again is empty
        approved.approvedGifsViewModel.fetchGifs(1);
        // The wait ends only when the refetch has set the empty flag to TRUE; null or FALSE keep
        // it waiting.
        ClubBackend.await(() -> Boolean.TRUE.equals(approved.approvedGifsViewModel.getEmptyFlag().get()));
    }

    /** A submission as the recorder's upload call sends it: the take, then its thumbnail, then the frame. */
    private void submit() throws java.io.IOException {
        // An 8 by 6 RGB image encoded as JPEG gives the thumbnail part real image bytes.
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(8, 6, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(picture, "jpg", jpeg);
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Both files share the form name file; only their file names and bodies tell them apart.
        parts.add(MultipartBody.Part.createFormData("file", "ET_GIF_VID.mp4",
                RequestBody.create(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}, MediaType.parse("multipart/form-data"))));
        parts.add(MultipartBody.Part.createFormData("file", "EC_GIF_THUMBNAIL.jpg",
                RequestBody.create(jpeg.toByteArray(), MediaType.parse("multipart/form-data"))));
        HashMap<String, RequestBody> fields = new HashMap<>();
        // The frame goes as plain-text fields: id 2 and its image name.
        fields.put("frame_id", RequestBody.create("2", MediaType.parse("text/plain")));
        fields.put("frame_url", RequestBody.create("jersey.png", MediaType.parse("text/plain")));
        // blockingFirst waits on this thread for the first response, so the upload has been
        // answered before the next step runs.
        GalbeDexResponse response = (GalbeDexResponse) backend.repository.uploadGifVideos(parts, fields).blockingFirst();
        // Each submission is checked on its own: the response content must carry status "1".
        assertEquals("1", response.getContent().getStatus());
    }

    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    private static Fragment shown(MainActivity main) {
        main.getSupportFragmentManager().executePendingTransactions();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Runs pending transactions, then returns the first hosted fragment of the type; if none is
     * found, the test fails at once instead of getting null.
     */
    private static <T extends Fragment> T page(FragmentActivity host, Class<T> type) {
        host.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getName());
    }

    /** The next started activity of the type, skipping others started before it. */
    private static Intent started(Activity from, Class<?> type) {
        Intent intent;
        // Each call consumes one recorded intent, so the skipped ones are gone for later calls.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError("not started: " + type.getName());
    }

    /**
     * Searches depth-first, parent before children, and returns the first view of the type, or
     * null when the tree has none.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = first(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the shown text views under the view, one after another. */
    private static String shownText(View view) {
        // A view that is not VISIBLE adds nothing, and neither do any of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Each TextView adds its text followed by a space, so texts Gold and 500 in a row read
        // "Gold 500 ".
        StringBuilder text = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + " " : "");
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            text.append(shownText(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /**
     * Returns 0 before an adapter is set, so the awaits can poll a list that is not ready yet.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Exact specs of 1080 by 4000 pixels fix the list's size whatever its parent would give it;
     * the layout call then places its rows.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }
}
