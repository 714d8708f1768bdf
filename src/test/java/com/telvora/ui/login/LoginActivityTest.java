/*
 * Robolectric tests of LoginActivity's sign-in flows against a ClubBackend whose server sends
 * one-time codes to a mobile number. setUp gives each test a fresh backend, points the
 * process-wide LocalRemoteConfig at its server, registers the account and clears the app's
 * preferences so the screen starts signed out. tearDown undoes the config and stops the backend.
 * requestCode opens the sign-in page, enters the number and waits for a new code. Each test then
 * submits a right code, a wrong code or a Google sign-in result, and checks the outcome: the
 * screen closes, a later screen starts, a dialog shows, or the page stays.
 */
package com.telvora.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.account.viewmodel.EraseProfileViewModel;
import app.base2.ScreenEvent;
import app.databinding.LoginFormBinding3;
import app.login.ClubBackend;
import app.login.LoginFragment;

import clubserver.ClubServer;
import googlesignin.GoogleSignInService;
import org.robolectric.shadows.ShadowActivity;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.R;
import com.telvora.ui.predictor.PredictorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import schedulers.AppSchedulerProvider;
import testsupport.ClubRemoteConfig;

/**
 * Job 18 as the app runs it: the sign-in screen (LoginActivity, injected by the application's graph,
 * with the sign-in page its navigator opens) against the club stand-in. The fan types the mobile number,
 * the stand-in sends the code, the fan types it and submits: a good code signs the fan in and closes the
 * screen, a wrong one is refused with the stand-in's message and the screen stays.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The one number registered in setUp; every code request and every sentCode lookup uses it.
     */
    private static final String MOBILE = "9000000042";
    /**
     * Built anew in setUp for each test; tests reach both its server (codes, pending Google
     * emails) and its repository (stored guid, profile).
     */
    private ClubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
        Context context = RuntimeEnvironment.getApplication();
        LocalRemoteConfig appConfig = LocalRemoteConfig.getInstance(context);
        // Must run before any activity is built so the screens use this test's server;
        // ClubRemoteConfig.reset in tearDown is its pair.
        ClubRemoteConfig.pointAt(appConfig, backend.server);
        backend.register("Asha Rao", MOBILE, "Mumbai");
        // the account is made through the data layer, which keeps its session: the fan starts signed out
        context.getSharedPreferences("application_preference_name", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @After
    public void tearDown() {
        ClubRemoteConfig.reset();
        backend.stop();
    }

    /** Opens the sign-in screen and asks for a code for the number; returns the sign-in page's form. */
    private LoginFormBinding3 requestCode(LoginActivity screen) {
        // Runs the queued main-looper work so the sign-in page fragment is attached before it is
        // looked up by its "login_page" tag.
        shadowOf(Looper.getMainLooper()).idle();
        LoginFragment page = (LoginFragment) screen.getSupportFragmentManager().findFragmentByTag("login_page");
        assertNotNull("the navigator opens the sign-in page", page);
        LoginFormBinding3 form = LoginFragment.bindingOf(page);
        // A code already on record, such as one from an earlier backend.signIn, would otherwise
        // satisfy the wait at once; only a code that differs from this one counts as sent for this
        // request.
        String before = backend.server.sentCode(MOBILE);
        // The mobile number goes into the binding's passwordField, and signInButton asks for the
        // code.
        form.passwordField.setText(MOBILE);
        form.signInButton.performClick();
        // When before is null, any code counts; otherwise the server must have sent a different
        // code than the one recorded.
        ClubBackend.await(() -> {
            String code = backend.server.sentCode(MOBILE);
            return code != null && !code.equals(before);
        });
        return form;
    }

    @Test
    public void aRegisteredFanSignsInWithTheCodeSentToTheMobile() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginFormBinding3 form = requestCode(screen);

        // Precondition: no guid is stored before the code is submitted, so the guid checked later
        // can only come from this sign-in.
        assertEquals("", backend.repository.getUserGuid());
        form.otpField.setText(backend.server.sentCode(MOBILE));
        // A click on emailLayout submits the code typed into otpField.
        form.emailLayout.performClick();
        ClubBackend.await(screen::isFinishing);

        assertTrue("a signed-in fan leaves the sign-in screen", screen.isFinishing());
        // A stored guid with the "user-" prefix shows the account came back from the server and
        // was kept in the repository.
        assertTrue("the fan's account is kept for the app", backend.repository.getUserGuid().startsWith("user-"));
    }

    @Test
    public void aPredictorLinkLeadsToThePredictorAfterSignIn() {
        // The two extras ask for the predictor after sign-in; the test expects the started
        // PredictorActivity intent to carry is_from_login_page=true and the same source.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("open_predictor_page", true).putExtra("source", "deep_link");
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, link).setup().get();
        LoginFormBinding3 form = requestCode(screen);

        form.otpField.setText(backend.server.sentCode(MOBILE));
        form.emailLayout.performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        ClubBackend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PredictorActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_from_login_page", false));
        assertEquals("deep_link", next.getStringExtra("source"));
    }

    @Test
    public void aWrongCodeIsRefusedAndTheScreenStays() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginFormBinding3 form = requestCode(screen);

        // Always types a code other than the one sent: "1111" when the sent code is "0000", and
        // "0000" for any other code.
        form.otpField.setText("0000".equals(backend.server.sentCode(MOBILE)) ? "1111" : "0000");
        form.emailLayout.performClick();
        // another answer's message (the home lists behind) may come after it
        ClubBackend.await(() -> ShadowToast.showedToast("Invalid OTP"));

        // After the refusal the screen stays open, no guid is stored, and the sign-in page is
        // still attached.
        assertFalse(screen.isFinishing());
        assertEquals("", backend.repository.getUserGuid());
        assertNotNull("the sign-in page is still shown", screen.getSupportFragmentManager().findFragmentByTag("login_page"));
    }

    @Test
    public void aDeletedAccountIsOfferedItsRestoreAtSignInAndComesBack() {
        // The account is first signed in and deleted through the data layer, so the login screen
        // meets an account that is marked deleted.
        backend.signIn(MOBILE);
        EraseProfileViewModel erase = new EraseProfileViewModel(backend.repository, new AppSchedulerProvider());
        // Recording starts before confirm() so the success event cannot be emitted before anything
        // listens for it.
        java.util.List<Object> erased = ClubBackend.record(erase.getLiveEvent());
        erase.getReason().set("Moving abroad");
        erase.confirm();
        ClubBackend.await(() -> erased.stream().anyMatch(e -> e instanceof ScreenEvent.OnUserAccountDeleteSuccess));
        // The data-layer sign-in left a session in the preferences; clearing them makes the fan
        // signed out again for the screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("application_preference_name", Context.MODE_PRIVATE)
                .edit().clear().commit();

        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginFormBinding3 form = requestCode(screen);
        form.otpField.setText(backend.server.sentCode(MOBILE));
        form.emailLayout.performClick();
        // The fragment is added before its view exists; the wait needs both before the dialog's
        // views can be read.
        ClubBackend.await(() -> {
            Fragment offer = screen.getSupportFragmentManager().findFragmentByTag("restore user");
            return offer != null && offer.getView() != null;
        });
        View dialog = screen.getSupportFragmentManager().findFragmentByTag("restore user").getView();
        assertEquals("the stand-in's message is shown", "This account was deleted. Restore it to sign in again.",
                ((TextView) dialog.findViewById(R.id.restore_message)).getText().toString());
        assertFalse(screen.isFinishing());

        // Restoring ends with the screen finishing, a stored guid, and a profile fetch that
        // completes without error, so the account is usable again.
        dialog.findViewById(R.id.restore_button).performClick();
        ClubBackend.await(screen::isFinishing);

        assertTrue("the restored fan is signed in", backend.repository.getUserGuid().startsWith("user-"));
        io.reactivex.observers.TestObserver<?> profile = backend.repository.fetchProfile().test();
        // Blocks until the fetch completes or fails, so assertNoErrors judges a finished call.
        profile.awaitTerminalEvent();
        profile.assertNoErrors();
    }

    @Test
    public void theRestoreOfferKeepsItsMessageWhenTheScreenIsRecreated() {
        backend.signIn(MOBILE);
        EraseProfileViewModel erase = new EraseProfileViewModel(backend.repository, new AppSchedulerProvider());
        java.util.List<Object> erased = ClubBackend.record(erase.getLiveEvent());
        erase.getReason().set("Moving abroad");
        erase.confirm();
        ClubBackend.await(() -> erased.stream().anyMatch(e -> e instanceof ScreenEvent.OnUserAccountDeleteSuccess));
        RuntimeEnvironment.getApplication().getSharedPreferences("application_preference_name", Context.MODE_PRIVATE)
                .edit().clear().commit();

        // The controller is kept so the same activity can be recreated; controller.get() returns
        // the new instance after recreate.
        org.robolectric.android.controller.ActivityController<LoginActivity> controller =
                Robolectric.buildActivity(LoginActivity.class).setup();
        LoginFormBinding3 form = requestCode(controller.get());
        form.otpField.setText(backend.server.sentCode(MOBILE));
        form.emailLayout.performClick();
        ClubBackend.await(() -> {
            Fragment offer = controller.get().getSupportFragmentManager().findFragmentByTag("restore user");
            return offer != null && offer.getView() != null;
        });

        // the device is turned: the system makes the dialog again without its page handing it the message
        controller.recreate();
        // Lets the recreated activity restore its fragments before the dialog is looked up again.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = controller.get().getSupportFragmentManager().findFragmentByTag("restore user").getView();
        assertEquals("This account was deleted. Restore it to sign in again.",
                ((TextView) dialog.findViewById(R.id.restore_message)).getText().toString());
    }

    /** Taps the sign-in page's Google button; returns the sign-in intent the app started for its result. */
    private static ShadowActivity.IntentForResult tapGoogle(LoginActivity screen) {
        // Attaches the sign-in page before its binding is read.
        shadowOf(Looper.getMainLooper()).idle();
        LoginFragment page = (LoginFragment) screen.getSupportFragmentManager().findFragmentByTag("login_page");
        // the Google button draws its own inner button, which takes the taps
        android.view.ViewGroup google = LoginFragment.bindingOf(page).googleSignInButton;
        google.getChildAt(0).performClick();
        // Takes the intent off the shadow's queue, so each call returns the sign-in started by
        // this tap.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the Google button starts the sign-in intent", started);
        // The started component must be the sign-in hub named by GoogleSignInService.
        assertEquals(GoogleSignInService.SIGN_IN_HUB, started.intent.getComponent().getClassName());
        return started;
    }

    @Test
    public void aNewGoogleAccountPickedInTheSignInServiceIsAskedToAcceptTheTerms() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowActivity.IntentForResult started = tapGoogle(screen);

        // Delivers the sign-in service's answer to the activity as if that screen had returned
        // RESULT_OK with a new account's id, email and name.
        shadowOf(screen).receiveResult(started.intent, android.app.Activity.RESULT_OK,
                GoogleSignInService.signedIn(started.intent, "google-778", "kiran@example.org", "Kiran Patil"));
        // A new social account is not signed in straight away; the terms dialog opens, and it gets
        // the picked email in its arguments.
        ClubBackend.await(() -> screen.getSupportFragmentManager().findFragmentByTag("terms and condition") != null);

        Fragment terms = screen.getSupportFragmentManager().findFragmentByTag("terms and condition");
        assertEquals("kiran@example.org", terms.requireArguments().getString("email_id"));
        // The server keeps the new account's email pending until the terms are accepted.
        assertEquals("the stand-in holds the new account until its terms", java.util.List.of("kiran@example.org"),
                backend.server.pendingSocialEmails());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aCancelledGoogleSignInSendsNothingAndTheSignInPageStays() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowActivity.IntentForResult started = tapGoogle(screen);

        // A cancelled result carries no account, so nothing should be sent to the server.
        shadowOf(screen).receiveResult(started.intent, android.app.Activity.RESULT_CANCELED,
                GoogleSignInService.cancelled(started.intent));
        // Nothing is awaited here, so the looper is drained once before the state is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(null, screen.getSupportFragmentManager().findFragmentByTag("terms and condition"));
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("login_page"));
        assertEquals("", backend.repository.getUserGuid());
        assertTrue("nothing reached the stand-in", backend.server.pendingSocialEmails().isEmpty());
        assertFalse(screen.isFinishing());
    }
}
