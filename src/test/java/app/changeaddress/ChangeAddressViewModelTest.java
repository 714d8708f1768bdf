/*
 * Builds the change-address view model on a fresh ClubBackend's repository and checks what it
 * exposes. The original address holds the club's contact e-mail, the new address holds its number,
 * and save is enabled only while a number exists. Each field's tap handler emits that field's
 * value on the save or error event, and the test collects those events.
 */
package app.changeaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.login.ClubBackend;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schedulers.AppSchedulerProvider;

/** The change-address dialog: the club's contact e-mail and number, and calling only with a number. */
@RunWith(RobolectricTestRunner.class)
public class ChangeAddressViewModelTest {
    private ClubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theDialogOffersTheClubsContactsAndHandsThemOnWhenTapped() {
        ChangeAddressViewModel contact = new ChangeAddressViewModel(backend.repository, new AppSchedulerProvider());
        assertEquals("members@club.example", contact.getOriginalAddress().get());
        assertEquals("+910000000000", contact.getNewAddress().get());
        assertTrue(contact.isSaveEnabled().get());

        List<Object> mail = new ArrayList<>();
        List<Object> call = new ArrayList<>();
        // The observers go on before the taps because the events fire inside
        // onOriginalAddressChanged and onNewAddressChanged; registered afterwards, they would miss
        // them.
        contact.getAddressSaveEvent().observeForever(mail::add);
        contact.getAddressErrorEvent().observeForever(call::add);
        contact.onOriginalAddressChanged();
        contact.onNewAddressChanged();
        assertEquals(List.of("members@club.example"), mail);
        assertEquals(List.of("+910000000000"), call);
    }

    @Test
    public void withoutANumberCallingIsOff() {
        // The empty contact_us_mobile is published and activated before the view model is built,
        // so the view model reads the empty value when it is constructed and leaves save off.
        backend.remoteConfig.publish("contact_us_mobile", "");
        backend.remoteConfig.fetchAndActivate();
        assertFalse(new ChangeAddressViewModel(backend.repository, new AppSchedulerProvider()).isSaveEnabled().get());
    }
}
