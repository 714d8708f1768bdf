/*
 * Drives the membership form screen from start to end under Robolectric, against a local club
 * backend. Before each test, setUp signs a member in. openGoldForm then loads the plans through
 * the plans view model, picks the plan whose product id is 4, starts the form activity with it and
 * waits until the state spinner is filled. The tests set spinners with pick, lay out the jersey
 * list with layOut, find fields by hint or text with worded, and read the screen's state through
 * viewModelOf. They check toasts, the confirm-mode flag, the started payment intent and the orders
 * the backend recorded for the signed-in email, and tearDown resets the config and stops the
 * backend after every test.
 */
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
 * the terms and submits, and the payment page opens with the stand-in's order, priced with the
 * personalised jersey when the member chose it.
 */
@RunWith(RobolectricTestRunner.class)
public class FillMembershipFormTest {
    /**
     * A new backend is made for each test. Its server records orders, and its repository supplies
     * the signed-in email that the tests use to look those orders up.
     */
    private ClubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
        Context context = RuntimeEnvironment.getApplication();
        // Points the app's remote config at this backend's server before any screen opens, so the
        // addresses the app reads from config lead to this server.
        ClubRemoteConfig.pointAt(LocalRemoteConfig.getInstance(context), backend.server);
        // Registers a member and signs in with the same mobile number. The last test expects this
        // number in the form's mobile field.
        backend.register("Asha Verma", "9123456780", "Pune");
        backend.signIn("9123456780");
    }

    @After
    public void tearDown() {
        // Undoes pointAt so that no later test's config still names a server that has been
        // stopped.
        ClubRemoteConfig.reset();
        backend.stop();
    }

    /** The gold plan as the stand-in's shop lists it, opened the way the plans screen opens the form. */
    @SuppressWarnings("unchecked")
    private FillMembershipFormActivity openGoldForm() {
        // Plans load asynchronously through the scheduler provider. The code therefore observes
        // the item count and waits for its first emission instead of reading the plans at once.
        MembershipPlanViewModel plans = new MembershipPlanViewModel(backend.repository, new AppSchedulerProvider());
        List<Object> counts = new ArrayList<>();
        // observeForever needs no lifecycle owner. Any emitted count is collected, so a non-empty
        // list shows that the fetch has completed.
        plans.getItemCount().observeForever(counts::add);
        plans.fetchPlans();
        ClubBackend.await(() -> !counts.isEmpty());
        MembershipItem gold = null;
        // If several plans carry id 4, the last one wins. If none does, gold stays null and the
        // assertion below fails the test.
        for (Object plan : plans.getPlans()) {
            if (((MembershipItem) plan).getMembershipProductId() == 4) {
                gold = (MembershipItem) plan;
            }
        }
        assertNotNull(gold);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FillMembershipFormActivity.class)
                .putExtra("from_membership", false)
                .putExtra("membership_item", gold);
        // setup() runs create, start, post-create, resume and visible. By the time get() returns,
        // the binding exists and the form's first loads have been started.
        FillMembershipFormActivity form = Robolectric.buildActivity(FillMembershipFormActivity.class, intent).setup().get();
        JerseyFormBinding binding = form.getViewDataBinding();
        // the saved details and the states come from the stand-in
        ClubBackend.await(() -> binding.thirdSpinner.getAdapter() != null && binding.thirdSpinner.getAdapter().getCount() == 4);
        return form;
    }

    /** One layout pass, as the screen's next frame would make: a spinner shows its choice once laid out. */
    private static void layOut(android.view.View view) {
        // Width is fixed at exactly 1080 and height is capped at 1920, then the view is laid out
        // at its measured height. Without a layout pass the RecyclerView creates no child rows, so
        // getChildAt(0) would return null.
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        // Idling the main looper runs the work the layout pass queued, such as row binding.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pick(Spinner spinner, int position) {
        // Passing false selects without animation. Selection callbacks can be posted, so idling
        // the looper delivers them before the next step reads their effect.
        spinner.setSelection(position, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFilledFormOpensThePaymentPageWithTheOrder() {
        FillMembershipFormActivity form = openGoldForm();
        JerseyFormBinding binding = form.getViewDataBinding();

        pick(binding.thirdSpinner, 1); // Maharashtra
        // Picking a state starts loading its cities. The wait ends once the city adapter holds
        // four entries; picking earlier could select from an empty or stale list.
        ClubBackend.await(() -> binding.spinner.getAdapter() != null && binding.spinner.getAdapter().getCount() == 4);
        pick(binding.spinner, 2); // Pune
        pick(binding.secondSpinner, 1); // the card is for a family member

        // the plan's jersey row: category Men, size M (sizes from the jersey size list)
        RecyclerView jerseys = binding.jerseyDetailsList;
        layOut(jerseys);
        // The plan with id 4 carries exactly one jersey row.
        assertEquals(1, jerseys.getAdapter().getItemCount());
        // The row's size spinner gets its adapter only after binding. So the code waits for the
        // adapter, then lays the list out again before selecting a size.
        Spinner size = jerseys.getChildAt(0).findViewById(com.telvora.R.id.sizeSpinner);
        ClubBackend.await(() -> size.getAdapter() != null);
        layOut(jerseys);
        // Position 1 of the size list becomes the size M that the order check expects below.
        pick(size, 1);
        // the personalised jersey: the plan's price with it less the card's (5798 - 4999)
        assertEquals("Want to personalize your Harbor Replica Jersey with a small additional cost of \u20b9799",
                binding.personalizationTextView.getText().toString());
        // Clicking the jersey choice found by its text is what leads to is_personalised 1 and an
        // amount of 5798 in the order.
        worded(binding.getRoot(), "Choose a jersey").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        binding.jerseyNameInput.setText("ASHA");
        binding.jerseyNumberInput.setText("7");

        binding.fullNameInput.setText("Asha Verma");
        binding.emailInput.setText("asha@example.org");
        binding.cardNameInput.setText("Asha Verma");
        binding.addressLineOneInput.setText("12 Lake Road");
        binding.addressLineTwoInput.setText("Flat 4");
        binding.areaInput.setText("Shivaji Nagar");
        binding.landmarkInput.setText("Near the stadium");
        binding.pincodeInput.setText("411001");
        // The pincode is validated asynchronously. The wait makes sure the check has passed before
        // the terms are accepted and the form is submitted.
        ClubBackend.await(() -> viewModelOf(form).getPincodeValid().get());
        binding.termsCheckBox.performClick();

        // Submit moves the form into confirm mode, as the last test shows, and the tertiary button
        // confirms. The order and the payment start happen asynchronously, hence the wait.
        binding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        binding.tertiaryButton.performClick(); // confirm
        ClubBackend.await(() -> shadowOf(form).peekNextStartedActivity() != null);

        // getNextStartedActivity consumes the intent, whereas peekNextStartedActivity in the wait
        // leaves it in place.
        Intent payment = shadowOf(form).getNextStartedActivity();
        assertEquals(MembershipPaymentGatewayActivity.class.getName(), payment.getComponent().getClassName());
        List<JsonObject> orders = backend.server.ordersOf(backend.repository.getEmail());
        // Exactly one order was recorded for the signed-in member's email.
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        assertEquals(1001, payment.getIntExtra("status_id", -1));
        assertEquals("unpaid", order.get("payment_status").getAsString());
        assertEquals(4, order.get("product_id").getAsInt());
        JsonObject address = order.getAsJsonObject("shipmentadd");
        // State id 1 and city id 12 are the ids behind the state and city positions picked above.
        assertEquals(1, address.get("billing_state_id").getAsInt());
        assertEquals(12, address.get("billing_city_id").getAsInt());
        // The relation chosen at position 1 is stored by its label.
        assertEquals("Family member", address.get("membership_owner").getAsString());
        assertEquals("Asha Verma", address.get("billing_name").getAsString());
        assertEquals(1, address.get("is_personalised").getAsInt());
        assertEquals(5798, order.get("amount").getAsInt());
        JsonObject jersey = order.getAsJsonArray("cartdetails").get(0).getAsJsonObject();
        assertEquals("Men", jersey.get("category").getAsString());
        assertEquals("M", jersey.get("size").getAsString());
        // The form finishes itself once it has handed off to the payment page.
        assertTrue(form.isFinishing());
    }

    @Test
    public void theFormsMissingFieldsAreRefusedOneMessageAtATime() {
        FillMembershipFormActivity form = openGoldForm();
        JerseyFormBinding binding = form.getViewDataBinding();

        // With every field empty, the first rule that fails is the full name. Each later step
        // fixes the reported field, so the next rule in order reports.
        binding.submitButton.performClick();
        assertEquals("Please enter Your fullName", ShadowToast.getTextOfLatestToast());

        binding.fullNameInput.setText("Asha Verma");
        // An address with nothing after the at sign is refused with the email message.
        binding.emailInput.setText("asha@");
        binding.submitButton.performClick();
        assertEquals("Please enter your email id", ShadowToast.getTextOfLatestToast());

        binding.emailInput.setText("asha@example.org");
        // A digit in the card name is refused.
        binding.cardNameInput.setText("Asha 2");
        binding.submitButton.performClick();
        assertEquals("Card name should not contain numbers & special characters", ShadowToast.getTextOfLatestToast());

        binding.cardNameInput.setText("Asha Verma");
        binding.addressLineOneInput.setText("12 Lake Road");
        binding.addressLineTwoInput.setText("Flat 4");
        binding.areaInput.setText("Shivaji Nagar");
        binding.landmarkInput.setText("Near the stadium");
        // Every text field now passes, but no state was picked, so the state rule reports. This
        // shows the text fields are checked before the state.
        binding.submitButton.performClick();
        assertEquals("Please select state", ShadowToast.getTextOfLatestToast());

        // The refused submits never entered confirm mode and never sent an order.
        assertFalse("the form stays editable", viewModelOf(form).getConfirmMode().get());
        assertTrue(backend.server.ordersOf(backend.repository.getEmail()).isEmpty());
    }

    @Test
    public void theSizeChartShowsTheStandInsSizes() throws Exception {
        FillMembershipFormActivity form = openGoldForm();
        JerseyFormBinding binding = form.getViewDataBinding();

        // Clicking the list label opens the size chart dialog, which is found by the tag
        // SizeChartDialogFragment.
        binding.listLabelTextView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SizeChartDialogFragment chart = (SizeChartDialogFragment) form.getSupportFragmentManager()
                .findFragmentByTag("SizeChartDialogFragment");
        assertNotNull(chart);
        // The dialog's cached binding is cast to the web page layout that holds the web view and
        // the close icon.
        WebPageBinding2 page = (WebPageBinding2) chart.getBindingFromCache();
        String url = shadowOf(page.webView).getLastLoadedUrl();
        // The chart page is loaded from the backend's size-chart path, so its content is whatever
        // that server serves.
        assertEquals(backend.server.baseUrl() + "size-chart", url);

        // The test fetches the same URL over HTTP itself, because the shadowed web view only
        // records the URL it was given. Try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            String html = response.body().string();
            // The HTML is passed as the assertion message, so a failure prints the whole page.
            assertTrue(html, html.contains("<td>Men</td><td>M</td>"));
            assertTrue(html, html.contains("<td>Kids</td><td>8-10Y</td>"));
        }

        // the chart's close icon, named, dismisses it
        assertEquals("Close", page.icon.getContentDescription());
        page.icon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the close click and a looper idle, the fragment manager no longer holds the
        // dialog.
        assertNull(form.getSupportFragmentManager().findFragmentByTag("SizeChartDialogFragment"));
    }

    @Test
    public void eachFieldIsFoundByItsHintAndTheConfirmStepsButtonsDoWhatTheySay() {
        FillMembershipFormActivity form = openGoldForm();
        JerseyFormBinding binding = form.getViewDataBinding();
        android.view.View root = binding.getRoot();
        pick(binding.thirdSpinner, 1); // Maharashtra
        ClubBackend.await(() -> binding.spinner.getAdapter() != null && binding.spinner.getAdapter().getCount() == 4);
        pick(binding.spinner, 2); // Pune

        ((android.widget.EditText) worded(root, "Full name")).setText("Asha Verma");
        ((android.widget.EditText) worded(root, "E-mail")).setText("asha@example.org");
        ((android.widget.EditText) worded(root, "Name on membership card")).setText("Asha V");
        ((android.widget.EditText) worded(root, "Address line 1")).setText("12 Lake Road");
        ((android.widget.EditText) worded(root, "Address line 2")).setText("Flat 4");
        ((android.widget.EditText) worded(root, "Area")).setText("Shivaji Nagar");
        ((android.widget.EditText) worded(root, "Landmark")).setText("Near the stadium");
        ((android.widget.EditText) worded(root, "Pincode")).setText("411001");
        // The values typed into the fields found by hint reach these view-model properties, which
        // shows the fields are bound to the model.
        MembershipFormViewModel model = viewModelOf(form);
        assertEquals("Asha Verma", model.getFullName().get());
        assertEquals("asha@example.org", model.getEmail().get());
        assertEquals("Asha V", model.getCardName().get());
        assertEquals("12 Lake Road", model.getAddressLineOne().get());
        assertEquals("Flat 4", model.getAddressLineTwo().get());
        assertEquals("Shivaji Nagar", model.getArea().get());
        assertEquals("Near the stadium", model.getLandmark().get());
        assertEquals("411001", model.getPincode().get());
        // The mobile field shows the number used to sign in during setUp.
        assertEquals("9123456780", String.valueOf(((android.widget.TextView) worded(root, "Mobile number")).getText()));
        ClubBackend.await(() -> model.getPincodeValid().get());
        // The terms are accepted by clicking the checkbox found by its label.
        worded(root, "I accept the terms").performClick();

        worded(root, "Submit").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting valid fields only enters confirm mode; no order exists yet.
        assertTrue(model.getConfirmMode().get());
        // Edit details leaves confirm mode and places no order.
        worded(root, "Edit details").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("back to the form, nothing ordered", model.getConfirmMode().get());
        assertTrue(backend.server.ordersOf(backend.repository.getEmail()).isEmpty());

        worded(root, "Submit").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A second submit enters confirm mode again, and Confirm and pay places the order.
        worded(root, "Confirm and pay").performClick();
        ClubBackend.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(MembershipPaymentGatewayActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // There is only one order despite two submits, since leaving through Edit details sent
        // nothing. No jersey choice was clicked, so the amount is 4999, 799 less than the 5798 of
        // the first test.
        assertEquals(1, backend.server.ordersOf(backend.repository.getEmail()).size());
        // the card alone, without the personalised jersey
        assertEquals(4999, backend.server.ordersOf(backend.repository.getEmail()).get(0).get("amount").getAsInt());
    }

    /** The shown view whose hint or text is the word. */
    private static android.view.View worded(android.view.View view, String word) {
        // Searches the view tree depth first. A shown TextView, which includes EditText and
        // Button, matches when its hint or text equals the word. String.valueOf turns a null hint
        // into the text null, so a null hint matches no other word. The first match in child order
        // is returned, or null if there is none.
        if (view instanceof android.widget.TextView && view.isShown()
                && (word.equals(String.valueOf(((android.widget.TextView) view).getHint()))
                || word.equals(String.valueOf(((android.widget.TextView) view).getText())))) {
            return view;
        }
        // Children of a hidden group are still visited, but they fail isShown, so no view inside a
        // hidden parent ever matches.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = worded(((android.view.ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static MembershipFormViewModel viewModelOf(FillMembershipFormActivity form) {
        // ViewModelProvider on the activity returns the instance already kept in the activity's
        // store, so the values read here are the screen's own.
        return new ViewModelProvider(form).get(MembershipFormViewModel.class);
    }
}
