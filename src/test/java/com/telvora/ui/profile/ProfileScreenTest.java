/*
 * Exercises the profile screen end to end under Robolectric against a local ClubBackend. setUp
 * points the app's LocalRemoteConfig at the server, registers an account and signs it in; tearDown
 * resets the config and stops the server. Tests open ProfileActivity, wait for the loaded name in
 * its bound form, and act on FragmentLayoutBinding views or on dialog fragments found by tag. They
 * then check the account as the server holds it through account and field, along with the toasts
 * shown and the activities started. Direct edits to the server's account are made under a lock on
 * backend.server. tap sends real touch events where a click must pass hit testing, and
 * pickBirthDate, dialog and tap idle the main looper so posted work settles before the checks.
 */
package com.telvora.ui.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.changeaddress.ChangeAddressDialog;
import app.databinding.AuthFormBinding;
import changepassword.ChangePasswordDialog;
import app.contact.ContactInfoViewModel;
import app.databinding.FragmentLayoutBinding;
import app.databinding.ProfileFragmentBinding;
import app.login.ClubBackend;
import app.signup.UpdateEmailNumberDialog;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.google.gson.JsonObject;
import com.telvora.ui.main.MainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.ClubRemoteConfig;

/**
 * Job 18 as the app runs it: the signed-in fan taps the profile avatar on MainActivity's toolbar, the club
 * profile screen opens (injected by the application's graph) and shows the account the stand-in keeps; an edit
 * is saved by the stand-in; the form's refusals; from it, the e-mail change (job 22, OTP through the contact
 * dialog), the address dialog, the account deletion, the photo upload and the password
 * change.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreenTest {
    /**
     * Fresh for each test; after setUp it holds a signed-in session, so repository tokens are
     * valid from the first line of each test.
     */
    private ClubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
        Context context = RuntimeEnvironment.getApplication();
        ClubRemoteConfig.pointAt(LocalRemoteConfig.getInstance(context), backend.server);
        backend.register("Asha Verma", "9123456780", "Pune");
        // Sign-in makes repository.getUserToken valid, and account() looks the user up by that
        // token.
        backend.signIn("9123456780");
    }

    @After
    public void tearDown() {
        ClubRemoteConfig.reset();
        backend.stop();
    }

    /**
     * Casts to the form's generated binding; every profile view the tests touch is reached through
     * it.
     */
    private static FragmentLayoutBinding bindingOf(ProfileActivity profile) {
        return (FragmentLayoutBinding) profile.getViewDataBinding();
    }

    @Test
    public void theToolbarAvatarOpensTheProfileWithTheFansAccount() {
        // Built with an explicit intent; the idle lets the toolbar finish its setup before the
        // click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records the intent this click starts, so the profile is built from that
        // intent by hand below.
        main.getBinding().searchIcon.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ProfileActivity.class.getName(), opened.getComponent().getClassName());

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, opened).setup().get();
        FragmentLayoutBinding binding = bindingOf(profile);
        // The name is the marker that the server's account has reached the form; the other fields
        // are read only after it appears.
        ClubBackend.await(() -> "Asha Verma".equals(binding.secondInput.getText().toString()));
        assertEquals("9123456780", binding.thirdInput.getText().toString());
        assertEquals("Pune", binding.twelfthText.getText().toString());
    }

    @Test
    public void eachFieldsHintNamesWhatTheFieldHolds() {
        FragmentLayoutBinding binding = bindingOf(openProfile());
        assertEquals("Asha Verma", binding.secondInput.getText().toString());
        assertEquals("Full name", binding.secondInput.getHint().toString());
        assertEquals("9123456780", binding.thirdInput.getText().toString());
        assertEquals("Mobile number", binding.thirdInput.getHint().toString());
        assertEquals("E-mail", binding.fourthInput.getHint().toString());
        assertEquals("Date of birth", binding.firstInput.getHint().toString());
    }

    /**
     * Waits for the registered name to show, so callers get a form already filled from the server.
     */
    private ProfileActivity openProfile() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)).setup().get();
        ClubBackend.await(() -> "Asha Verma".equals(bindingOf(profile).secondInput.getText().toString()));
        return profile;
    }

    /** The account as the stand-in keeps it. */
    private JsonObject account() {
        // Looks the account up by the current session token; it is null once the account is
        // deleted, which the deletion test waits for.
        return backend.server.userOfToken(backend.repository.getUserToken());
    }

    private static String field(JsonObject user, String key) {
        // Returns null when the key is absent or JSON null, so tests can wait for a field to
        // appear; any other value is read with getAsString.
        return user.has(key) && !user.get(key).isJsonNull() ? user.get(key).getAsString() : null;
    }

    private static void pickBirthDate(ProfileActivity profile, int year, int month, int day) {
        // Clicking the date field opens a DatePickerDialog; the latest dialog is cast, so no other
        // dialog may open in between.
        bindingOf(profile).firstInput.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Invokes the listener directly instead of spinning the picker; the month is zero-based as
        // in DatePickerDialog, so month 3 is saved as the fourth month.
        shadowOf(picker).getOnDateSetListenerCallback().onDateSet(picker.getDatePicker(), year, month, day);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment dialog(ProfileActivity profile, String tag) {
        // Idling and then executePendingTransactions make a just-shown or just-dismissed
        // DialogFragment visible to findFragmentByTag, which gives null when no fragment holds the
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        profile.getSupportFragmentManager().executePendingTransactions();
        return profile.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The form saves only with a valid e-mail id on the account (the sign-up by mobile number gave it none). */
    private void giveTheAccountAnEmail() {
        // Mutates the server's stored account in place under the server object's lock, before the
        // profile opens, so the form loads with the e-mail.
        synchronized (backend.server) {
            account().addProperty("email_id", "asha.verma@example.org");
        }
    }

    @Test
    public void anEditOfNameBirthDateAndGenderIsSavedByTheStandIn() {
        giveTheAccountAnEmail();
        ProfileActivity profile = openProfile();
        FragmentLayoutBinding binding = bindingOf(profile);
        binding.secondInput.setText("Asha Rao");
        pickBirthDate(profile, 1995, 3, 7);
        // the form's radios run Female, Male, Other, Undisclosed (as the screen checks them back)
        binding.secondRadioButton.performClick();
        // This save succeeds only because an e-mail was added first; the refusal test shows the
        // form refusing without one.
        binding.saveButton.performClick();

        // The save is asynchronous, so the name on the server is awaited first; the birth date and
        // gender went in the same save and are then checked directly.
        ClubBackend.await(() -> "Asha Rao".equals(field(account(), "name")));
        assertEquals("1995-04-07", field(account(), "dob"));
        assertEquals("Male", field(account(), "gender"));
        ClubBackend.await(() -> ShadowToast.showedToast("Profile updated"));

        // Reopened by the new name, because openProfile waits for the old one and would never see
        // it.
        ProfileActivity reopened = openProfileNamed("Asha Rao");
        assertEquals("1995-04-07", bindingOf(reopened).firstInput.getText().toString());
        // The checked radio is read back from the saved gender, confirming the order noted above.
        assertTrue(bindingOf(reopened).secondRadioButton.isChecked());
    }

    private ProfileActivity openProfileNamed(String name) {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)).setup().get();
        ClubBackend.await(() -> name.equals(bindingOf(profile).secondInput.getText().toString()));
        return profile;
    }

    @Test
    public void aBlankNameAndAnUnderAgeBirthDateAreRefused() {
        ProfileActivity profile = openProfile();
        FragmentLayoutBinding binding = bindingOf(profile);
        // Kept to prove that an under-age pick leaves the field unchanged.
        String shownDate = binding.firstInput.getText().toString();
        // Month index 0, day 1, ten years before the current year is under eighteen on any run
        // date.
        pickBirthDate(profile, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 10, 0, 1);
        assertEquals("Minimum age should be 18.", ShadowToast.getTextOfLatestToast());
        assertEquals(shownDate, binding.firstInput.getText().toString());
        // the sign-up by mobile number gave the account no e-mail id: the form refuses to save without one
        binding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter valid email-ID", ShadowToast.getTextOfLatestToast());

        // The name refusal shows although the e-mail is still missing, so the name is checked
        // before the e-mail; a lone space is refused like an empty name.
        binding.secondInput.setText(" ");
        binding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter valid Full Name", ShadowToast.getTextOfLatestToast());
        // Neither refused save reached the server.
        assertEquals("Asha Verma", field(account(), "name"));
    }

    @Test
    public void aNewEmailIsVerifiedByTheOtpTheStandInSentThroughTheContactDialog() {
        ProfileActivity profile = openProfile();
        FragmentLayoutBinding binding = bindingOf(profile);
        binding.fourthInput.setText("asha@example.org");
        // firstText is the e-mail change control; it opens the contact dialog under the tag
        // awaited below.
        binding.firstText.performClick();

        ClubBackend.await(() -> dialog(profile, "update contact") != null);
        UpdateEmailNumberDialog contact = (UpdateEmailNumberDialog) dialog(profile, "update contact");
        // The dialog is passed as the ViewModelProvider owner, so this returns the dialog's own
        // ContactInfoViewModel, not a separate one.
        ContactInfoViewModel otp = new ViewModelProvider(contact).get(ContactInfoViewModel.class);
        // Picks whichever of two fixed codes differs from the code sent for the address, so this
        // first submission is wrong on every run.
        otp.getOtp().set("000000".equals(backend.server.sentCode("asha@example.org")) ? "111111" : "000000");
        otp.submitOtp();
        ClubBackend.await(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the account without an e-mail.
        assertNull(field(account(), "email_id"));

        otp.getOtp().set(backend.server.sentCode("asha@example.org"));
        otp.submitOtp();
        // The right code updates the server's account directly, before the profile form itself is
        // saved.
        ClubBackend.await(() -> "asha@example.org".equals(field(account(), "email_id")));
        ClubBackend.await(() -> dialog(profile, "update contact") == null);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Kindly click on update button to update your details"));
    }

    @Test
    public void theAddressLinkOpensTheChangeAddressDialog() {
        ProfileActivity profile = openProfile();
        // fifthText is the address link; the dialog is looked up right after, through the idle in
        // dialog().
        bindingOf(profile).fifthText.performClick();
        assertTrue(dialog(profile, "change address") instanceof ChangeAddressDialog);
        app.databinding.AbstractMatchStatsBinding shown = (app.databinding.AbstractMatchStatsBinding)
                ((ChangeAddressDialog) dialog(profile, "change address")).getBindingFromCache();
        // a tap on the club's number dials it (once calls are allowed), a tap on its e-mail address writes to it
        assertEquals("+910000000000", shown.subtitleView.getText().toString());
        assertEquals("members@club.example", shown.detailView.getText().toString());
        // Granted before the tap so the dialling path runs; the dial intent arrives wrapped in the
        // started intent's EXTRA_INTENT.
        shadowOf(profile.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        tap(shown.subtitleView);
        Intent dial = shadowOf(profile).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:+910000000000"), dial.getData());
        tap(shown.detailView);
        Intent mail = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"members@club.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // Each tap started exactly one activity, and nothing else is queued.
        assertNull(shadowOf(profile).getNextStartedActivity());
        // its close icon is shown with its word, and a tap on it closes the dialog
        assertEquals("Close", shown.iconView.getContentDescription());
        tap(shown.iconView);
        // The close tap dismisses the dialog, so its tag no longer resolves.
        assertNull(dialog(profile, "change address"));
    }

    @Test
    public void deletingTheAccountFromTheProfileEndsTheSession() {
        ProfileActivity profile = openProfile();
        // the form's title row (FormBinding's own view, the 29th view of the layout's scrolling column) opens the
        // delete dialog
        ViewGroup scroll = (ViewGroup) ((ViewGroup) bindingOf(profile).getRoot()).getChildAt(0);
        // The view is found by position, as index 28 in the first child of the scrolling column.
        View deleteLink = ((ViewGroup) scroll.getChildAt(0)).getChildAt(28);
        deleteLink.performClick();
        ClubBackend.await(() -> dialog(profile, "delete user") != null);
        // the dialog's close icon, shown with its word, takes the fan back to the profile
        ProfileFragmentBinding shown = (ProfileFragmentBinding) ((DeleteUserDialogFragment) dialog(profile, "delete user")).getBinding();
        assertEquals("Close", shown.imageView.getContentDescription());
        tap(shown.imageView);
        assertNull(dialog(profile, "delete user"));

        // Opened again for the real deletion after the first instance was closed, so its binding
        // is fetched afresh.
        deleteLink.performClick();
        ClubBackend.await(() -> dialog(profile, "delete user") != null);
        ProfileFragmentBinding delete = (ProfileFragmentBinding) ((DeleteUserDialogFragment) dialog(profile, "delete user")).getBinding();
        delete.editText.setText("Moving abroad");
        // a tap on the consent box ticks it and lets the delete button work
        tap(delete.checkBox);
        assertTrue(delete.checkBox.isChecked());
        // The delete button is tapped only after the consent box reads as checked.
        tap(delete.button);

        // account() turns null once the server has removed the user for this token.
        ClubBackend.await(() -> account() == null);
        Intent next = null;
        // Polls for up to thirty seconds, idling the main looper on each pass, because
        // MainActivity is started only after the server's reply is handled.
        long end = System.currentTimeMillis() + 30_000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(profile).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // After sign-out the repository reports an empty guid.
        assertEquals("", backend.repository.getUserGuid());
    }

    @Test
    public void aCroppedPhotoIsUploadedToTheStandInAndSavedAsTheProfilePhoto() throws Exception {
        giveTheAccountAnEmail();
        ProfileActivity profile = openProfile();
        // 600 bytes from a Random seeded with 7, the same on every run, compared byte for byte
        // with what the server stored.
        byte[] photo = new byte[600];
        new java.util.Random(7).nextBytes(photo);
        File cropped = new File(profile.getCacheDir(), "cropped");
        Files.write(cropped.toPath(), photo);
        // Calls the activity's crop callback directly with a file URI, skipping picking and
        // cropping.
        profile.onImageCropped(Uri.fromFile(cropped));

        ClubBackend.await(() -> field(account(), "social_user_image") != null);
        String path = field(account(), "social_user_image");
        // The stored path is scoped by the account's guid: a guid g gives a path that starts with
        // profile/g/.
        assertTrue(path.startsWith("profile/" + field(account(), "user_guid") + "/"));
        assertArrayEquals(photo, backend.server.profileMedia().photo(path));
    }

    @Test
    public void aMembersCardIsRenderedByTheStandInDownloadedAndSharedFromTheProfile() {
        giveTheAccountAnEmail();
        // Card data is set under the server's lock before the profile opens, so the first load
        // carries it.
        synchronized (backend.server) {
            JsonObject campaign = new JsonObject();
            campaign.addProperty("name_on_card", "ASHA V");
            campaign.addProperty("expiry_date", "2027-03-31 00:00");
            campaign.addProperty("product_name", "Silver Card");
            campaign.addProperty("service_provider", "BlueDart");
            campaign.addProperty("aw_bill_number", "AWB123");
            account().addProperty("campaign_id", "3");
            account().add("campaign_json", campaign);
        }
        ProfileActivity profile = openProfile();
        FragmentLayoutBinding binding = bindingOf(profile);
        // The key is built from the repository's e-mail, which after sign-in holds the address
        // given above.
        String key = "club-cards/prod/campaigns/membership/images/" + backend.repository.getEmail() + ".jpg";
        // The card is rendered after the profile loads, so the test waits until the server holds
        // one under the key.
        ClubBackend.await(() -> backend.server.profileMedia().card(key) != null);
        JsonObject card = backend.server.profileMedia().card(key);
        assertEquals("silver-card.pug", card.get("template").getAsString());
        assertEquals("ASHA V", card.get("name").getAsString());
        assertEquals("03/27", card.get("expiry").getAsString());
        assertEquals("Silver Card", binding.thirdText.getText().toString());
        assertEquals("BlueDart", binding.fifteenthText.getText().toString());
        assertEquals("AWB123", binding.nineteenthText.getText().toString());
        assertEquals(android.view.View.VISIBLE, binding.infoLayout.getVisibility());

        // Storage permission is granted up front so the download tap does not stop at a permission
        // request.
        shadowOf(profile.getApplication()).grantPermissions(analytics.PermissionNames.getStoragePermission());
        android.app.DownloadManager downloads = (android.app.DownloadManager) profile.getSystemService(Context.DOWNLOAD_SERVICE);
        // the card's address reaches the screen after the stand-in's answer is handled; a tap before that does nothing
        ClubBackend.await(() -> {
            // The click is repeated on each poll, so more than one request may be queued; only
            // request 0 is checked.
            binding.fourthImage.performClick();
            return shadowOf(downloads).getRequestCount() > 0;
        });
        String cardUrl = shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString();
        // The download URL sits under the server's media path and starts with the user guid and a
        // dash.
        assertTrue(cardUrl, cardUrl.startsWith(backend.server.baseUrl() + "media/files/cards/" + backend.repository.getUserGuid() + "-"));

        // sharing: the card's picture is loaded from the stand-in and handed to the share sheet as a file of the app's provider
        testsupport.FileProviderPaths.forget();
        binding.fifthImage.performClick();
        Intent[] chooser = new Intent[1];
        // Other started intents are taken off the queue and ignored; only an ACTION_CHOOSER is
        // kept.
        ClubBackend.await(() -> {
            Intent next = shadowOf(profile).getNextStartedActivity();
            if (next != null && Intent.ACTION_CHOOSER.equals(next.getAction())) {
                chooser[0] = next;
            }
            return chooser[0] != null;
        });
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream's authority shows the file was exposed through the app's own provider.
        assertEquals("com.telvora.fileprovider", picture.getAuthority());
    }

    @Test
    public void thePasswordLinkOpensItsDialogAndLogoutEndsTheSession() {
        ProfileActivity profile = openProfile();
        FragmentLayoutBinding binding = bindingOf(profile);
        binding.fourthText.performClick();
        // fourthText opens the password dialog, which can be found right after it through the idle
        // in dialog().
        assertTrue(dialog(profile, "change password") instanceof changepassword.ChangePasswordDialog);

        // confirmButton acts as logout here: it starts MainActivity and clears the stored guid.
        binding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", backend.repository.getUserGuid());
    }

    /** A finger's tap on the middle of the view, delivered to its window as the screen would. */
    private static void tap(View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        // Both events share one down time; the up comes 50 ms later, which gives a tap.
        long now = SystemClock.uptimeMillis();
        target.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        target.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idles so work posted by the click handler runs before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the change-password dialog (old, new, confirmation) and submits it. */
    private static void submitPasswords(ChangePasswordDialog dialog, String oldPassword, String newPassword) {
        // From the order above, secondInput takes the old password, thirdInput the new one and
        // firstInput its confirmation; toggleIcon submits the form.
        AuthFormBinding form = (AuthFormBinding) dialog.getBinding();
        form.secondInput.setText(oldPassword);
        form.thirdInput.setText(newPassword);
        form.firstInput.setText(newPassword);
        form.toggleIcon.performClick();
    }

    @Test
    public void thePasswordChangeIsKeptByTheStandInWhichRefusesAWrongOldPassword() {
        ProfileActivity profile = openProfile();
        bindingOf(profile).fourthText.performClick();
        ChangePasswordDialog dialog = (ChangePasswordDialog) dialog(profile, "change password");
        assertNotNull(dialog);
        submitPasswords(dialog, "Oldpass1@", "Newpass1@");
        ClubBackend.await(() -> ShadowToast.showedToast("Password changed successfully"));
        // passwordOfToken reads what the server kept for this session.
        assertEquals("Newpass1@", backend.server.passwordOfToken(backend.repository.getUserToken()));
        ClubBackend.await(() -> dialog(profile, "change password") == null);

        bindingOf(profile).fourthText.performClick();
        ChangePasswordDialog again = (ChangePasswordDialog) dialog(profile, "change password");
        // The old password changed above, so this is now wrong; the refusal leaves the stored
        // password as it was and the dialog still added.
        submitPasswords(again, "Oldpass1@", "Newpass2@");
        ClubBackend.await(() -> ShadowToast.showedToast("Old password is incorrect"));
        assertEquals("Newpass1@", backend.server.passwordOfToken(backend.repository.getUserToken()));
        assertTrue(again.isAdded());
    }
}
