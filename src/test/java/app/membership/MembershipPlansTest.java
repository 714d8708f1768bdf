/*
 * Checks the membership plans from the local ClubServer at two levels. The first is
 * MembershipPlanViewModel's fetched items and count. The second is MembershipFragment showing them
 * in a card carousel and a list of rows. setUp registers and signs in an account on a fresh server
 * for each test. The screen test installs a HostApp fragment injector that fills the fragment by
 * hand over the backend's repository. It then lays out the RecyclerViews itself so view holders
 * exist, reads their bindings, and clicks buy buttons to check which plan opens the membership
 * form.
 */
package app.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import analytics.FirebaseAnalyticsTracker;

import app.databinding.MatchDetailBinding3;
import app.login.ClubBackend;
import app.di.main.MainNavigator;
import app.membership.adapters.MembershipAdapter;
import app.membership.adapters.MembershipCardAdapter;
import app.membership.ui.DependencyInjector;
import app.membership.ui.KnowMorePagerAdapter;
import app.membership.ui.MembershipFragment;
import app.viewmodel.ViewModelFactory;
import app.viewmodel2.MembershipPlanViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvora.repository.models.mapped.MembershipItem;
import com.telvora.ui.membership.FillMembershipFormActivity;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import schedulers.AppSchedulerProvider;

/**
 * Job 29, browse membership plans: the plans on sale come from the club stand-in's shop listing with
 * their prices, upgrade discounts and buy-now state (MembershipPlanViewModel over the app's data
 * layer), and the plans screen (MembershipFragment) shows them in its card carousel, with their card pictures, and
 * its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MembershipPlansTest.HostApp.class)
public class MembershipPlansTest {

    /** The application's fragment injector, as the graph hands it to the plans screen. */
    public static class HostApp extends Application implements HasAndroidInjector {
        /**
         * Static so that the lambda set inside a test reaches the application instance Robolectric
         * creates; it stays null in the view-model test, which injects nothing.
         */
        static AndroidInjector<Object> injector;

        @Override
        public AndroidInjector<Object> androidInjector() {
            return injector;
        }
    }

    private ClubBackend backend;
    private final AppSchedulerProvider schedulers = new AppSchedulerProvider();

    /** A signed-in fan: the listing is read together with the fan's profile. */
    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
        backend.register("Asha Rao", "9123456780", "Pune");
        backend.signIn("9123456780");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Looks plans up by product id so the assertions do not depend on the listing's order; a
     * missing id fails with that id in the message.
     */
    private static MembershipItem plan(List<MembershipItem> plans, int productId) {
        for (MembershipItem item : plans) {
            if (item.getMembershipProductId() == productId) {
                return item;
            }
        }
        throw new AssertionError("no plan " + productId);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void thePlansOnSaleComeWithTheirPricesAndDiscounts() throws Exception {
        MembershipPlanViewModel viewModel = new MembershipPlanViewModel(backend.repository, schedulers);
        List<Object> counts = new ArrayList<>();
        // Observing forever collects every count the LiveData posts; the first posted value marks
        // the fetch as done for the await below.
        viewModel.getItemCount().observeForever(counts::add);
        viewModel.fetchPlans();
        ClubBackend.await(() -> !counts.isEmpty());

        List<MembershipItem> plans = new ArrayList<>(viewModel.getPlans());
        // The first posted count must match the size of the plans list, 3.
        assertEquals("the expired and the unpublished plans are not on sale", 3, plans.size());
        assertEquals(3, counts.get(0));

        MembershipItem gold = plan(plans, 4);
        assertEquals("Gold Card", gold.getMembershipCardName());
        // Gold carries no discount here, so its card price equals the listed 4999, while its
        // carousel name is the shorter Gold.
        assertEquals("4999", gold.getMembershipCardPrice());
        assertEquals("Gold", gold.getMembershipCarousalCardName());
        assertTrue("gold is in the enabled list", gold.isBuyNowButtonEnabled());

        MembershipItem diamond = plan(plans, 6);
        assertTrue(diamond.isDiscountedMembership());
        assertEquals("14999", diamond.getMembershipDisplayPrice());
        // For the discounted diamond plan the display price keeps 14999 while the card price
        // carries the discounted 11999.
        assertEquals("11999", diamond.getMembershipCardPrice());
        assertTrue(diamond.isMembershipDisabled());
        assertFalse("a disabled plan cannot be bought", diamond.isBuyNowButtonEnabled());

        assertTrue("the blue card needs only to be on sale", plan(plans, 1).isBuyNowButtonEnabled());
        assertEquals("Diamond memberships are not on sale yet", viewModel.formatMembershipPlan("Diamond"));
    }

    @Test
    public void thePlansScreenShowsTheCardsAndTheirRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseAnalyticsTracker tracker = new FirebaseAnalyticsTracker(FirebaseAnalytics.getInstance(app));
        // The lambda calls requireActivity, so injection must happen after the fragment is
        // attached. It builds a fresh view model and fresh adapters on each call.
        HostApp.injector = instance -> {
            MembershipFragment fragment = (MembershipFragment) instance;
            androidx.fragment.app.FragmentManager host = fragment.requireActivity().getSupportFragmentManager();
            DependencyInjector.injectScreenTracker(fragment, tracker);
            DependencyInjector.injectViewModelFactory(fragment,
                    new ViewModelFactory<>(new MembershipPlanViewModel(backend.repository, schedulers)));
            DependencyInjector.injectPagerAdapter(fragment, new KnowMorePagerAdapter(host));
            DependencyInjector.injectMembershipInformationAdapter(fragment, new MembershipAdapter(new ArrayList<>()));
            DependencyInjector.injectMembershipCardAdapter(fragment, new MembershipCardAdapter(new ArrayList<>()));
            DependencyInjector.injectLayoutManager(fragment, new LinearSnapHelper());
            DependencyInjector.injectOfferRepository(fragment, new MainNavigator(host));
        };
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set on the host before the fragment is added, so the fragment's views
        // inflate with the app's styles.
        activity.setTheme(com.telvora.R.style.AppTheme);
        MembershipFragment fragment = MembershipFragment.Companion.newInstance();
        // commitNow adds the fragment synchronously, so its binding can be read on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        MatchDetailBinding3 binding = fragment.getMembershipBinding();
        assertNotNull(binding);
        // The listing arrives asynchronously, so this waits until the carousel adapter holds all
        // three plans; the rows list is then checked without another wait.
        ClubBackend.await(() -> binding.matchList.getAdapter() != null && binding.matchList.getAdapter().getItemCount() == 3);
        assertEquals(3, binding.matchList.getAdapter().getItemCount());
        assertEquals(3, binding.commentList.getAdapter().getItemCount());
        // the carousel's cards show the plans' card pictures, fetched from the stand-in by the app's image loader
        ClubBackend.await(() -> cardsShowPictures(binding.matchList));

        // the first row: the blue card's name, bound from its plan
        RecyclerView rows = binding.commentList;
        // The rows are measured and laid out by hand so view holders exist; without a layout pass
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        app.databinding.MembershipDetailBinding row = (app.databinding.MembershipDetailBinding)
                ((app.base2.BindingViewHolder) first).getBinding();
        assertEquals("Blue Card", ((TextView) row.membershipTvAmountDuration).getText().toString());

        // buying the gold plan as a signed-in fan opens the membership form with the plan
        row(rows, 1).membershipBuyNowButton.performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(FillMembershipFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(4, (int) ((MembershipItem) form.getParcelableExtra("membership_item")).getMembershipProductId());
        assertFalse(form.getBooleanExtra("from_membership", true));

        // the diamond plan is not on sale: its button only says so
        row(rows, 2).membershipBuyNowButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Diamond memberships are not on sale yet", ShadowToast.getTextOfLatestToast());
    }

    /** Whether every card the carousel lays out shows a fetched picture (the stand-in draws them 320 x 180). */
    private static boolean cardsShowPictures(RecyclerView cards) {
        // Exact 1080 by 1920 specs give the carousel a real size, so it lays out its card
        // children.
        cards.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 1920);
        for (int i = 0; i < cards.getChildCount(); i++) {
            app.databinding.MembershipCardBinding card = androidx.databinding.DataBindingUtil.getBinding(cards.getChildAt(i));
            android.graphics.drawable.Drawable picture = card.productImage.getDrawable();
            // A card counts only if its drawable is a bitmap exactly 320 pixels wide. A
            // placeholder or an image still loading fails the check, and await calls this again.
            if (!(picture instanceof android.graphics.drawable.BitmapDrawable)
                    || ((android.graphics.drawable.BitmapDrawable) picture).getBitmap().getWidth() != 320) {
                return false;
            }
        }
        // Returns false while no card is laid out, so an empty carousel never passes.
        return cards.getChildCount() > 0;
    }

    /**
     * Fails the test when the row has no view holder, which happens when that position was not
     * laid out.
     */
    private static app.databinding.MembershipDetailBinding row(RecyclerView rows, int position) {
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return (app.databinding.MembershipDetailBinding) ((app.base2.BindingViewHolder) holder).getBinding();
    }
}
