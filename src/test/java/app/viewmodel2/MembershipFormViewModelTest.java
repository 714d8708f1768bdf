/*
 * Before each test, a user is registered and signed in on ClubBackend, MembershipFormViewModel is
 * built on its repository, the view model's live events are recorded, and a plan item is bound.
 * fillAddress sets the address fields, accepts the terms and waits until the pincode lookup marks
 * the pincode valid. validateAndConfirm then either enters confirm mode or emits one message
 * event. submitMembership sends the order, which the tests read back from the server by the
 * repository's email.
 */
package app.viewmodel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.base2.ScreenEvent;
import app.login.ClubBackend;

import com.google.gson.JsonObject;
import com.telvora.repository.models.mapped.MembershipItem;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schedulers.AppSchedulerProvider;

/** The membership form (a chosen plan, the member's details) submitted to the club stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MembershipFormViewModelTest {
    private ClubBackend backend;
    private MembershipFormViewModel form;
    /**
     * Filled by ClubBackend.record from setUp on, so messages from every call in a test accumulate
     * in order.
     */
    private List<Object> events;

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
        backend.register("Asha Verma", "9123456780", "Pune");
        backend.signIn("9123456780");
        form = new MembershipFormViewModel(backend.repository, new AppSchedulerProvider());
        events = ClubBackend.record(form.getLiveEvent());
        MembershipItem gold = new MembershipItem();
        gold.setMembershipCardName("Gold Membership");
        gold.setMembershipDisplayPrice("2500");
        gold.setMembershipProductId(3);
        gold.setUserFullName("Asha Verma");
        gold.setUserEmailId("asha@example.org");
        gold.setUserMobileNumber("9123456780");
        // The plan is bound before any field is set, and the confirm title checked later names its
        // card.
        form.bindMembershipItem(gold, 0);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void fillAddress() {
        form.getCardName().set("Asha Verma");
        form.getAddressLineOne().set("12 Lake Road");
        form.getAddressLineTwo().set("Flat 4");
        form.getArea().set("Shivaji Nagar");
        form.getLandmark().set("Near the stadium");
        form.getStateId().set("1");
        form.getCityId().set("12");
        form.getPincode().set("411001");
        // This is a toggle, so calling fillAddress twice in one test would leave the terms
        // unaccepted.
        form.toggleTermsAccepted();
        form.fetchPincodeInfo();
        // Blocks until the pincode lookup has set the valid flag, so validation runs against a
        // checked pincode.
        ClubBackend.await(() -> form.getPincodeValid().get());
    }

    @Test
    public void aFilledFormIsSubmittedAndTheStandInHoldsTheOrder() {
        fillAddress();
        form.validateAndConfirm();
        // The recorded messages are the failure text, so a refused validation shows which rule
        // fired.
        assertTrue(ClubBackend.messages(events).toString(), form.getConfirmMode().get());
        assertEquals("Confirm Details For Gold Membership", form.getConfirmTitle().get());

        form.submitMembership();
        // Completion is signalled by a navigation event, not a return value, so the test waits on
        // the recorded events.
        ClubBackend.await(() -> events.stream().anyMatch(e -> e instanceof ScreenEvent.GoBackToPaymentScreen));

        List<JsonObject> orders = backend.server.ordersOf(backend.repository.getEmail());
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        assertEquals(3, order.get("product_id").getAsInt());
        // The stored order records its payment status as unpaid.
        assertEquals("unpaid", order.get("payment_status").getAsString());
        assertEquals("411001", order.getAsJsonObject("shipmentadd").get("billing_pincode").getAsString());
    }

    @Test
    public void aMissingRequiredFieldIsRefusedWithTheFormsMessage() {
        fillAddress();
        // A single space is refused like an empty name.
        form.getFullName().set(" ");
        form.validateAndConfirm();
        form.getFullName().set("Asha Verma");
        form.getLandmark().set("");
        form.validateAndConfirm();
        form.getLandmark().set("Near the stadium");
        // A digit in the card name breaks its letters-only rule.
        form.getCardName().set("Asha 2");
        form.validateAndConfirm();

        // Each failed validation adds exactly one message, in call order, and restoring the
        // previous field before breaking the next keeps each rule separate.
        assertEquals(List.of("Please enter Your fullName", "Please enter landmark",
                "Card name should not contain numbers & special characters"), ClubBackend.messages(events));
        assertFalse(form.getConfirmMode().get());
        // None of the refusals entered confirm mode, and no order reached the server.
        assertTrue(backend.server.ordersOf(backend.repository.getEmail()).isEmpty());
    }
}
