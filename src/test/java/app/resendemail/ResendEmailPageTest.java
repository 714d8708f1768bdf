/*
 * Drives the resend-verification page inside LoginActivity against ClubBackend, with the app's
 * remote config singleton pointed at its server. setUp first requests an OTP, then registers with
 * the code the server recorded, so the e-mail address exists but is unverified. The tests tap
 * resend up to the server's limit, reach the page from the sign-in form, and follow the
 * verification link. That link goes through intent resolution, DeepLinkResolver and
 * SplashViewModel until the server marks the address verified. ClubBackend.await is used wherever
 * a result arrives asynchronously.
 */
package app.resendemail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import app.databinding.LoginFormBinding3;
import app.databinding3.FragmentResendEmailBinding;
import app.di.main.MainNavigator;
import app.login.ClubBackend;
import app.login.LoginFragment;
import app.membership.login.SplashViewModel;

import clubserver.ClubServer;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.R;
import com.telvora.repository.models.mapped.payloads.RegisterPayload;
import com.telvora.repository.models.mapped.payloads.SendOtpPayload;
import com.telvora.ui.login.LoginActivity;
import com.telvora.ui.splash.DeepLinkResolver.DeepLink;
import com.telvora.ui.splash.DeepLinkResolver;
import com.telvora.ui.splash.SplashActivity;

import java.util.List;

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
 * Job 21 as the app runs it: the resend-verification page the sign-in page's navigator opens for an
 * e-mail id (injected by the application's graph) against the club stand-in. Each tap sends the link
 * again and shows the stand-in's message and the attempt count; after three the stand-in refuses. The sign-in page's
 * e-mail sign-in leads there, and the link of the sign-up mail, opened, verifies the address.
 */
@RunWith(RobolectricTestRunner.class)
public class ResendEmailPageTest {
    /**
     * One address shared by setup, the page arguments and the link lookup, so all of them refer to
     * the same registration.
     */
    private static final String EMAIL = "asha@example.org";
    private ClubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ClubBackend();
        Context context = RuntimeEnvironment.getApplication();
        LocalRemoteConfig appConfig = LocalRemoteConfig.getInstance(context);
        ClubRemoteConfig.pointAt(appConfig, backend.server);

        SendOtpPayload send = new SendOtpPayload();
        SendOtpPayload.Data sendData = new SendOtpPayload.Data();
        sendData.setMobileNumber("9000000051");
        sendData.setType(1);
        send.setData(sendData);
        // Registration needs a code, so an OTP is sent first; blockingFirst ensures the server has
        // recorded it before sentCode reads it back.
        backend.repository.sendOtp(send).blockingFirst();
        RegisterPayload register = new RegisterPayload();
        RegisterPayload.Data data = new RegisterPayload.Data();
        RegisterPayload.User user = new RegisterPayload.User();
        user.setName("Asha Rao");
        user.setMobile_no("9000000051");
        data.setUser(user);
        data.setEmail_id(EMAIL);
        // The server exposes the code it sent, so the test registers without reading any message.
        data.setOtp(backend.server.sentCode("9000000051"));
        register.setData(data);
        backend.repository.registerProfile(register).blockingFirst();
    }

    @After
    public void tearDown() {
        ClubRemoteConfig.reset();
        backend.stop();
    }

    @Test
    public void theLinkIsSentAgainThreeTimesAtMost() {
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Opens the page for EMAIL as a queued fragment transaction, which the looper idle below
        // commits.
        new MainNavigator(host.getSupportFragmentManager()).showResendEmailPage(true, R.id.fragmentContainer, EMAIL);
        shadowOf(Looper.getMainLooper()).idle();
        ResendEmailFragment page = (ResendEmailFragment) host.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer);
        assertNotNull(page);
        FragmentResendEmailBinding view = (FragmentResendEmailBinding) page.getBinding();
        assertEquals(EMAIL, String.valueOf(view.emailText.getText()));

        // Tap n expects "(Attempts n/3)"; for example, the second tap shows "(Attempts 2/3)". Each
        // accepted tap also raises the sent toast.
        for (int attempt = 1; attempt <= 3; attempt++) {
            String expected = "(Attempts " + attempt + "/3)";
            view.resendButton.performClick();
            // expected is a fresh local for each pass, so the lambda can capture it; the wait ends
            // when the counter text updates.
            ClubBackend.await(() -> expected.contentEquals(view.attemptsText.getText()));
            assertEquals(expected, String.valueOf(view.attemptsText.getText()));
            assertEquals("Verification e-mail sent to " + EMAIL, ShadowToast.getTextOfLatestToast());
        }

        // A fourth tap is refused: the toast changes while the counter stays at 3/3.
        view.resendButton.performClick();
        ClubBackend.await(() -> "You have reached the maximum attempts".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("You have reached the maximum attempts", ShadowToast.getTextOfLatestToast());
        assertEquals("(Attempts 3/3)", String.valueOf(view.attemptsText.getText()));
    }

    @Test
    public void anEmailSignInOfAnUnverifiedAddressLeadsToTheResendPage() {
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The address goes into passwordField and hintText is clicked, as the test drives the
        // e-mail sign-in; idling then commits the navigation.
        LoginFormBinding3 signIn = LoginFragment.bindingOf((LoginFragment) host.getSupportFragmentManager().findFragmentByTag("login_page"));
        signIn.passwordField.setText(EMAIL);
        signIn.hintText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ResendEmailFragment page = (ResendEmailFragment) host.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertEquals(EMAIL, String.valueOf(((FragmentResendEmailBinding) page.getBinding()).emailText.getText()));
    }

    /**
     * The link opened as a phone opens it: the manifest hands it to SplashActivity, and the splash's route for it (its
     * resolver, then its view model) verifies it.
     */
    @Test
    public void theSignUpMailsLinkVerifiesTheAddressAndSignsIn() {
        // BROWSABLE plus MATCH_DEFAULT_ONLY asks which activities the manifest lets a browser link
        // open; exactly one, SplashActivity, must match.
        Intent opened = new Intent(Intent.ACTION_VIEW, Uri.parse(backend.server.verificationLink(EMAIL)))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> takers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(opened, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(1, takers.size());
        assertEquals(SplashActivity.class.getName(), takers.get(0).activityInfo.name);
        // The resolver turns the intent into a membership link carrying the verify string and
        // product id that the view model sends.
        DeepLink.MembershipLink link = (DeepLink.MembershipLink) new DeepLinkResolver(backend.remoteConfig).resolveLink(opened).blockingFirst();
        new SplashViewModel(backend.repository, new AppSchedulerProvider()).requestVerification(link.getVerifyString(), link.getProductId());
        // requestVerification returns nothing to wait on, so the repository's analytics flag
        // turning on is what the test waits for.
        ClubBackend.await(() -> backend.repository.isAnalyticsEnabled());
        assertTrue(backend.server.emailVerified(EMAIL));
        // Once used, the server has no link for the address any more, so opening it a second time
        // has nothing to verify.
        assertNull("a link verifies once", backend.server.verificationLink(EMAIL));
    }
}
