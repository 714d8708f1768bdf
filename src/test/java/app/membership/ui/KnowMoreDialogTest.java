/*
 * Drives the card-benefits dialog end to end under Robolectric. setUp starts a local club server
 * on a free port, points the remote config at it and publishes one membership whose single benefit
 * has two picture URLs. Each test then opens the dialog through the main activity's navigator and
 * polls with await until the asynchronous loads have filled the lists. The helper dialog finds the
 * fragment by its tag once it has a view, and layOut gives a RecyclerView a fixed-size measure and
 * layout pass so its rows exist as child views. tearDown resets the remote config and stops the
 * server, so every test starts from its own publish.
 */
package app.membership.ui;

import static app.login.ClubBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseCardListBinding;
import app.databinding.KnowMoreItemBinding;
import app.databinding.RowKnowMoreThumbnailItemBinding;
import app.viewmodel2.KnowMoreProductViewModel;

import clubserver.ClubServer;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.ui.main.MainActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ClubRemoteConfig;

/**
 * A card's benefits ("know more") as the main screen's navigator opens them: each benefit's row shows its title
 * and description, and its picture strip holds the benefit's pictures, each row loading its picture; the footer's points
 * stand one under the other.
 */
@RunWith(RobolectricTestRunner.class)
public class KnowMoreDialogTest {
    private ClubServer server;

    @Before
    public void setUp() throws Exception {
        // An executor that drops every task keeps the Facebook SDK's background work from running,
        // and explicit-only flushing keeps the events logger from sending on its own.
        FacebookSdk.setExecutor(task -> { });
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY);
        // The init provider is created by hand so the Facebook SDK gets initialized as its
        // manifest provider would do on a device.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.telvora.FacebookInitProvider");
        // Port 0 lets the server take any free port; baseUrl() then gives the address that the
        // published picture URLs are built on.
        server = ClubServer.start(0);
        LocalRemoteConfig config = LocalRemoteConfig.getInstance(RuntimeEnvironment.getApplication());
        ClubRemoteConfig.pointAt(config, server);
        // the gold card's benefits, one of them with two pictures
        config.publish("know_more_popup_details", "{\"memberships\":[{\"id\":4,\"displayName\":\"Gold\","
                + "\"footerText\":\"Terms apply\\nSee the shop\",\"products\":["
                + "{\"title\":\"Jersey\",\"description\":\"A members' jersey\",\"isBanner\":false,\"thumbnail\":[\""
                + server.baseUrl() + "images/jersey-front.png\",\"" + server.baseUrl() + "images/jersey-back.png\"]}]}]}");
        // Activating makes the published benefits the values the app reads when the dialog loads
        // them.
        config.fetchAndActivate();
    }

    @After
    public void tearDown() {
        ClubRemoteConfig.reset();
        server.stop();
    }

    @Test
    public void aCardsBenefitsShowTheirTitlesAndPictures() {
        Context context = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so its navigator is ready
        // to show the dialog.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        main.mainNavigator.showCardBenefits(4);
        // Showing and loading are asynchronous, so await polls until the fragment is attached and
        // has a view; dialog returns null before that.
        await(() -> dialog(main) != null);
        RecyclerView benefits = ((BaseCardListBinding) dialog(main).getBindingFromCache()).recyclerView;
        // The adapter appears and fills only after the benefits arrive; one item is the single
        // benefit published in setUp.
        await(() -> benefits.getAdapter() != null && benefits.getAdapter().getItemCount() == 1);

        // Without a layout pass the RecyclerView has no child views, and getChildAt(0) would
        // return null.
        layOut(benefits);
        KnowMoreItemBinding row = DataBindingUtil.getBinding(benefits.getChildAt(0));
        assertNotNull(row);
        assertEquals("Jersey", row.titleView.getText().toString());
        RecyclerView pictures = row.recyclerView;
        // The nested picture list fills on its own; two items match the two picture URLs of the
        // benefit.
        await(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 2);
        layOut(pictures);
        RowKnowMoreThumbnailItemBinding picture = DataBindingUtil.getBinding(pictures.getChildAt(0));
        assertNotNull(picture);
        // the picture's load has started: the row shows the placeholder until the picture arrives
        assertNotNull(picture.thumbnail.getDrawable());

        // the footer's two points stand one under the other
        LinearLayout footer = ((BaseCardListBinding) dialog(main).getBindingFromCache()).linearLayout;
        // AT_MOST caps the footer at 1080 wide and UNSPECIFIED lets it take its children's full
        // height, so the children's edges after layout come from the footer's own stacking.
        footer.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        footer.layout(0, 0, footer.getMeasuredWidth(), footer.getMeasuredHeight());
        // Two children, one for each line of the footer text, which is split at its newline.
        assertEquals(2, footer.getChildCount());
        // Equal edges mean the second point starts exactly where the first ends, directly below it
        // with no gap or overlap.
        assertEquals(footer.getChildAt(0).getBottom(), footer.getChildAt(1).getTop());
    }

    @Test
    public void loadingTheBenefitsAgainKeepsTheFootersTwoPoints() {
        Context context = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        main.mainNavigator.showCardBenefits(4);
        await(() -> dialog(main) != null);
        // The dialog's own view model only lends its data manager and schedulers. A separate view
        // model built from them is loaded here, so its state comes only from the two loads below.
        KnowMoreProductViewModel shown = new ViewModelProvider(dialog(main)).get(KnowMoreProductViewModel.class);
        KnowMoreProductViewModel benefits = new KnowMoreProductViewModel(shown.getDataManager(), shown.getSchedulerProvider());
        benefits.loadProduct(4);
        // The first load counts as done once both footer points have arrived.
        await(() -> benefits.getFooterText().size() == 2);

        // the load a new view of the dialog starts; the header turns back to the card's (empty) one when it lands
        benefits.getHeaderText().set("loading");
        benefits.loadProduct(4);
        await(() -> "".equals(benefits.getHeaderText().get()));
        // Still two after the second load, so loading again replaces the footer points rather than
        // adding to them.
        assertEquals(2, benefits.getFooterText().size());
    }

    @Test
    public void aBenefitsRowBoundAgainKeepsItsPictures() {
        Context context = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        main.mainNavigator.showCardBenefits(4);
        await(() -> dialog(main) != null);
        RecyclerView benefits = ((BaseCardListBinding) dialog(main).getBindingFromCache()).recyclerView;
        await(() -> benefits.getAdapter() != null && benefits.getAdapter().getItemCount() == 1);
        layOut(benefits);

        // the list is bound again, as when its benefits change: the row takes the benefit once more
        benefits.getAdapter().notifyDataSetChanged();
        layOut(benefits);
        KnowMoreItemBinding row = DataBindingUtil.getBinding(benefits.getChildAt(0));
        assertEquals(2, row.recyclerView.getAdapter().getItemCount());
    }

    private static KnowMoreDialogFragment dialog(MainActivity main) {
        // Runs queued fragment transactions first, so a dialog the navigator has just shown can be
        // found by its tag.
        main.getSupportFragmentManager().executePendingTransactions();
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("card benefits");
        // A fragment without a view counts as not shown yet, so callers can read its cached
        // binding as soon as this returns non-null.
        return fragment != null && fragment.getView() != null ? (KnowMoreDialogFragment) fragment : null;
    }

    private static void layOut(RecyclerView list) {
        // EXACTLY gives the list a fixed 1080 by 1920 area, so it creates and positions rows for
        // the items that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
