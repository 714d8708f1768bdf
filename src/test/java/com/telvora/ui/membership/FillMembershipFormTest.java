package com.telvora.ui.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.JerseyFormBinding;
import app.databinding.WebPageBinding2;
import app.login.ClubBackend;
import app.viewmodel2.MembershipFormViewModel;
import app.viewmodel2.MembershipPlanViewModel;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.google.gson.JsonObject;
import com.telvora.repository.models.mapped.MembershipItem;

import java.util.ArrayList;
import java.util.List;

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
import org.robolectric.shadows.ShadowToast;

import schedulers.AppSchedulerProvider;
import sizechart.SizeChartDialogFragment;
import testsupport.ClubRemoteConfig;

/**
 * Job 30, fill the membership form, as the app runs it: the plans screen's intent opens the form
 * (injected by the application's graph) for the gold plan from the club stand-in; the member picks
 * a state and a city, the jersey's category and size and the relation, fills the address, accepts
 * the terms and submits, and the payment page opens with the stand-in's order.
 */
@RunWith(RobolectricTestRunner.class)
public class FillMembershipFormTest {
    private ClubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
        Context context = RuntimeEnvironment.getApplication();
        ClubRemoteConfig.pointAt(LocalRemoteConfig.getInstance(context), backend.server);
        backend.register("Asha Verma", "9123456780", "Pune");
        backend.signIn("9123456780");
    }

    @After
    public void tearDown() {
        ClubRemoteConfig.reset();
        backend.stop();
    }

    /** The gold plan as the stand-in's shop lists it, opened the way the plans screen opens the form. */
    @SuppressWarnings("unchecked")
    private FillMembershipFormActivity openGoldForm() {
        MembershipPlanViewModel plans = new MembershipPlanViewModel(backend.repository, new AppSchedulerProvider());
        List<Object> counts = new ArrayList<>();
        plans.getItemCount().observeForever(counts::add);
        plans.fetchPlans();
        ClubBackend.await(() -> !counts.isEmpty());
        MembershipItem gold = null;
        for (Object plan : plans.getPlans()) {
            if (((MembershipItem) plan).getMembershipProductId() == 4) {
                gold = (MembershipItem) plan;
            }
        }
        assertNotNull(gold);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FillMembershipFormActivity.class)
                .putExtra("from_membership", false)
                .putExtra("membership_item", gold);
        FillMembershipFormActivity form = Robolectric.buildActivity(FillMembershipFormActivity.class, intent).setup().get();
        JerseyFormBinding binding = form.getViewDataBinding();
        // the saved details and the states come from the stand-in
        ClubBackend.await(() -> binding.thirdSpinner.getAdapter() != null && binding.thirdSpinner.getAdapter().getCount() == 4);
        return form;
    }

    /** One layout pass, as the screen's next frame would make: a spinner shows its choice once laid out. */
    private static void layOut(android.view.View view) {
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pick(Spinner spinner, int position) {
        spinner.setSelection(position, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFilledFormOpensThePaymentPageWithTheOrder() {
        FillMembershipFormActivity form = openGoldForm();
        JerseyFormBinding binding = form.getViewDataBinding();

        pick(binding.thirdSpinner, 1); // Maharashtra
        ClubBackend.await(() -> binding.spinner.getAdapter() != null && binding.spinner.getAdapter().getCount() == 4);
        pick(binding.spinner, 2); // Pune
        pick(binding.secondSpinner, 1); // the card is for a family member

        // the plan's jersey row: category Men, size M (sizes from the jersey size list)
        RecyclerView jerseys = binding.jerseyDetailsList;
        layOut(jerseys);
        assertEquals(1, jerseys.getAdapter().getItemCount());
        Spinner size = jerseys.getChildAt(0).findViewById(com.telvora.R.id.sizeSpinner);
        ClubBackend.await(() -> size.getAdapter() != null);
        layOut(jerseys);
        pick(size, 1);

        binding.fullNameInput.setText("Asha Verma");
        binding.emailInput.setText("asha@example.org");
        binding.cardNameInput.setText("Asha Verma");
        binding.addressLineOneInput.setText("12 Lake Road");
        binding.addressLineTwoInput.setText("Flat 4");
        binding.areaInput.setText("Shivaji Nagar");
        binding.landmarkInput.setText("Near the stadium");
        binding.pincodeInput.setText("411001");
        ClubBackend.await(() -> viewModelOf(form).getPincodeValid().get());
        binding.termsCheckBox.performClick();

        binding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        binding.tertiaryButton.performClick(); // confirm
        ClubBackend.await(() -> shadowOf(form).peekNextStartedActivity() != null);

        Intent payment = shadowOf(form).getNextStartedActivity();
        assertEquals(MembershipPaymentGatewayActivity.class.getName(), payment.getComponent().getClassName());
        List<JsonObject> orders = backend.server.ordersOf(backend.repository.getEmail());
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        assertEquals(1001, payment.getIntExtra("status_id", -1));
        assertEquals("unpaid", order.get("payment_status").getAsString());
        assertEquals(4, order.get("product_id").getAsInt());
        JsonObject address = order.getAsJsonObject("shipmentadd");
        assertEquals(1, address.get("billing_state_id").getAsInt());
        assertEquals(12, address.get("billing_city_id").getAsInt());
        assertEquals("Family member", address.get("membership_owner").getAsString());
        assertEquals("Asha Verma", address.get("billing_name").getAsString());
        JsonObject jersey = order.getAsJsonArray("cartdetails").get(0).getAsJsonObject();
        assertEquals("Men", jersey.get("category").getAsString());
        assertEquals("M", jersey.get("size").getAsString());
        assertTrue(form.isFinishing());
    }

    @Test
    public void theFormsMissingFieldsAreRefusedOneMessageAtATime() {
        FillMembershipFormActivity form = openGoldForm();
        JerseyFormBinding binding = form.getViewDataBinding();

        binding.submitButton.performClick();
        assertEquals("Please enter Your fullName", ShadowToast.getTextOfLatestToast());

        binding.fullNameInput.setText("Asha Verma");
        binding.emailInput.setText("asha@");
        binding.submitButton.performClick();
        assertEquals("Please enter your email id", ShadowToast.getTextOfLatestToast());

        binding.emailInput.setText("asha@example.org");
        binding.cardNameInput.setText("Asha 2");
        binding.submitButton.performClick();
        assertEquals("Card name should not contain numbers & special characters", ShadowToast.getTextOfLatestToast());

        binding.cardNameInput.setText("Asha Verma");
        binding.addressLineOneInput.setText("12 Lake Road");
        binding.addressLineTwoInput.setText("Flat 4");
        binding.areaInput.setText("Shivaji Nagar");
        binding.landmarkInput.setText("Near the stadium");
        binding.submitButton.performClick();
        assertEquals("Please select state", ShadowToast.getTextOfLatestToast());

        assertFalse("the form stays editable", viewModelOf(form).getConfirmMode().get());
        assertTrue(backend.server.ordersOf(backend.repository.getEmail()).isEmpty());
    }

    @Test
    public void theSizeChartShowsTheStandInsSizes() throws Exception {
        FillMembershipFormActivity form = openGoldForm();
        JerseyFormBinding binding = form.getViewDataBinding();

        binding.listLabelTextView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SizeChartDialogFragment chart = (SizeChartDialogFragment) form.getSupportFragmentManager()
                .findFragmentByTag("SizeChartDialogFragment");
        assertNotNull(chart);
        WebPageBinding2 page = (WebPageBinding2) chart.getBindingFromCache();
        String url = shadowOf(page.webView).getLastLoadedUrl();
        assertEquals(backend.server.baseUrl() + "size-chart", url);

        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            String html = response.body().string();
            assertTrue(html, html.contains("<td>Men</td><td>M</td>"));
            assertTrue(html, html.contains("<td>Kids</td><td>8-10Y</td>"));
        }

        // the chart's close icon dismisses it
        page.icon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(form.getSupportFragmentManager().findFragmentByTag("SizeChartDialogFragment"));
    }

    private static MembershipFormViewModel viewModelOf(FillMembershipFormActivity form) {
        return new ViewModelProvider(form).get(MembershipFormViewModel.class);
    }
}
