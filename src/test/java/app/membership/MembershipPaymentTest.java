/*
 * Checks the membership payment screen against a local ClubServer that never takes a payment.
 * setUp registers and signs in an account, then installs a HostApp activity injector that fills
 * MembershipPaymentGatewayActivity by hand with the backend's repository, one shared scheduler
 * provider and an analytics tracker. The test places a gold order through MembershipFormViewModel
 * and opens the activity with the order's cart id. It then fetches the page the WebView was asked
 * to load with OkHttp. Finally it feeds the page's status link to the screen's WebViewClient, to
 * show that back finishes the screen only after that page loads, and starts nothing for the unpaid
 * order.
 */
package app.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import analytics.FirebaseAnalyticsTracker;

import app.base2.ActivityInjector;
import app.base2.ScreenEvent;
import app.injection.HasActivityInjector;
import app.login.ClubBackend;
import app.membership.ui.MembershipPaymentGatewayInjector;
import app.miriria.sdk.SdkInitializer;
import app.viewmodel.ViewModelFactory;
import app.viewmodel2.LoadingViewModel;
import app.viewmodel2.MembershipFormViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvora.repository.models.mapped.MembershipItem;
import com.telvora.ui.membership.MembershipPaymentGatewayActivity;
import com.telvora.ui.splash.DeepLinkResolver;

import dagger.android.AndroidInjector;

import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import schedulers.AppSchedulerProvider;

/**
 * Job 31, pay for membership: a submitted form's order opens the payment page from the club
 * stand-in, which, as a billing stand-in, takes no payment - the order stays unpaid, the page's
 * status address is not the completion address the screen watches for, and back just leaves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MembershipPaymentTest.HostApp.class)
public class MembershipPaymentTest {

    public static class HostApp extends Application implements HasActivityInjector {
        static AndroidInjector<Activity> injector;

        @Override
        public AndroidInjector<Activity> activityInjector() {
            return injector;
        }
    }

    private ClubBackend backend;
    private final AppSchedulerProvider schedulers = new AppSchedulerProvider();

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
        backend.register("Asha Verma", "9123456780", "Pune");
        backend.signIn("9123456780");
        Application app = RuntimeEnvironment.getApplication();
        SdkInitializer.INSTANCE.initialize(app);
        FirebaseAnalyticsTracker tracker = new FirebaseAnalyticsTracker(FirebaseAnalytics.getInstance(app));
        // The lambda casts each injected activity to MembershipPaymentGatewayActivity, so any
        // other activity injected under this application throws ClassCastException.
        HostApp.injector = activity -> {
            MembershipPaymentGatewayActivity payment = (MembershipPaymentGatewayActivity) activity;
            ActivityInjector.injectDataManager(payment, backend.repository);
            ActivityInjector.injectSchedulerProvider(payment, schedulers);
            ActivityInjector.injectNavigationHelper(payment, tracker);
            ActivityInjector.injectSplashNavigator(payment, new DeepLinkResolver(backend.remoteConfig));
            MembershipPaymentGatewayInjector.injectScreenTracker(payment, tracker);
            MembershipPaymentGatewayInjector.injectViewModel(payment, backend.repository);
            // The factory wraps one LoadingViewModel built here over the same repository and
            // scheduler provider as the activity.
            MembershipPaymentGatewayInjector.injectViewModelFactory(payment,
                    new ViewModelFactory<>(new LoadingViewModel(backend.repository, schedulers)));
        };
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The gold plan's form, filled and sent the way the form screen does; answers the order's cart id. */
    private int placeOrder() {
        // Follows the form screen's order: fields and terms first, then the pincode lookup, then
        // validateAndConfirm and submitMembership.
        MembershipFormViewModel form = new MembershipFormViewModel(backend.repository, schedulers);
        List<Object> events = ClubBackend.record(form.getLiveEvent());
        MembershipItem gold = new MembershipItem();
        gold.setMembershipCardName("Gold Card");
        gold.setMembershipDisplayPrice("4999");
        gold.setMembershipProductId(4);
        gold.setUserFullName("Asha Verma");
        gold.setUserEmailId("asha@example.org");
        gold.setUserMobileNumber("9123456780");
        form.bindMembershipItem(gold, 0);
        form.getCardName().set("Asha Verma");
        form.getAddressLineOne().set("12 Lake Road");
        form.getAddressLineTwo().set("Flat 4");
        form.getArea().set("Shivaji Nagar");
        form.getLandmark().set("Near the stadium");
        form.getStateId().set("1");
        form.getCityId().set("12");
        form.getPincode().set("411001");
        form.toggleTermsAccepted();
        form.fetchPincodeInfo();
        // The lookup is asynchronous, so this waits until it marks the pincode valid before the
        // later calls see its result.
        ClubBackend.await(() -> form.getPincodeValid().get());
        form.validateAndConfirm();
        form.submitMembership();
        ClubBackend.await(() -> events.stream().anyMatch(e -> e instanceof ScreenEvent.GoBackToPaymentScreen));
        // Returns the cart id of the first GoBackToPaymentScreen event. Once the await above
        // succeeds such an event exists, so the throw is not reached.
        for (Object event : events) {
            if (event instanceof ScreenEvent.GoBackToPaymentScreen) {
                return ((ScreenEvent.GoBackToPaymentScreen) event).getProdCartId();
            }
        }
        throw new AssertionError("no order");
    }

    @Test
    public void thePaymentPageTakesNoPaymentAndTheOrderStaysUnpaid() throws Exception {
        int cartId = placeOrder();
        // The cart id goes under the status_id key and the plan name under cardName.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MembershipPaymentGatewayActivity.class)
                .putExtra("status_id", cartId)
                .putExtra("cardName", "Gold Card");
        ActivityController<MembershipPaymentGatewayActivity> controller =
                Robolectric.buildActivity(MembershipPaymentGatewayActivity.class, intent).setup();
        MembershipPaymentGatewayActivity activity = controller.get();

        // the page the screen asks for: the gateway address, with the order and the fan in its headers
        WebView webView = ((app.databinding.WebPageBindingBase) activity.getViewDataBinding()).webView;
        ShadowWebView shadow = shadowOf(webView);
        String url = shadow.getLastLoadedUrl();
        Map<String, String> headers = shadow.getLastAdditionalHttpHeaders();
        assertEquals(backend.server.baseUrl() + "payments/gateway", url);
        assertEquals(String.valueOf(cartId), headers.get("prod_cart_id"));

        // what the stand-in answers to that request
        Request.Builder request = new Request.Builder().url(url);
        // The WebView's extra headers are copied onto the request, so the server sees the same
        // order and account that the screen's load carried.
        headers.forEach(request::header);
        String page;
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            page = response.body().string();
        }
        assertTrue(page, page.contains("Payment not taken"));
        // The server's own record confirms that the order is still unpaid after the page was
        // served.
        assertEquals("unpaid", backend.server.paymentStatus(cartId));

        // the page's status link is not the completion address: nothing counts as paid, back leaves
        String status = page.replaceAll("(?s).*href=\"([^\"]+)\".*", "$1");
        assertTrue(status, status.contains("paymentstatus") && status.contains("status=unpaid"));
        activity.onBackPressed();
        // Before the status page has loaded, back opens a confirm dialog instead of finishing, and
        // dismissing the dialog keeps the screen open.
        assertFalse("before the status page, back asks whether to cancel", activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        android.net.Uri statusUri = android.net.Uri.parse(status);
        // Android's contract is that returning true means the client handles the address itself,
        // so the WebView does not load the status link.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            @Override public android.net.Uri getUrl() { return statusUri; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        }));
        // Reporting the status address as finished is what lets the next back press finish the
        // screen.
        shadow.getWebViewClient().onPageFinished(webView, status);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull("no profile or home is opened for an unpaid order", shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isChangingConfigurations());
    }
}
