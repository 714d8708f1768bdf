/*
 * Checks the root detector against Robolectric's simulated device. A build whose tags include
 * test-keys counts as rooted. On such a device the splash screen shows a warning toast and starts
 * no further activity. A package reinstalled with a signature other than its own yields the
 * detector's mismatch result. Each test changes process-wide state through reflection or the
 * shadow package manager before the detector or activity is built, so the order of steps inside
 * each test matters.
 */
package app.membership.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.os.Looper;

import com.telvora.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSigningInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RootDetectorTest {

    @Test
    public void testKeysBuildCountsAsRooted() {
        // Build.TAGS is a static field the platform fills once, so reflection is the way to give
        // it a test-keys value before the detector reads it.
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "dev,test-keys");
        assertTrue(new RootDetector(RuntimeEnvironment.getApplication()).isDeviceRooted());
    }

    @Test
    public void aRootedDeviceStopsAtSplashWithItsMessage() {
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "dev,test-keys");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        SplashActivity splash = controller.setup().get();
        // Runs whatever the splash queued on the main looper during setup, so a toast or
        // navigation it posted has happened before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("This application seems to be running on a rooted device, which could result in user data breach",
                ShadowToast.getTextOfLatestToast());
        // No next started activity means the splash stopped at the warning and did not go on to
        // another screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void foreignSigningCertificateIsAMismatch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
        Signature foreign = new Signature(new byte[] {1, 2, 3, 4});
        info.signatures = new Signature[] {foreign};
        // SigningInfo has no public constructor, so reflection builds one and its shadow gets the
        // same signature. Both the signatures array and signingInfo then carry it, so whichever
        // the detector reads sees the same value.
        info.signingInfo = ReflectionHelpers.callConstructor(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(info.signingInfo)).setSignatures(new Signature[] {foreign});
        // Reinstalling the edited PackageInfo makes the shadow package manager return it when the
        // detector asks for this package.
        shadowOf(app.getPackageManager()).installPackage(info);
        RootDetector detector = new RootDetector(app);
        assertEquals(detector.getMismatchResult(), detector.getSignatureCheckResult());
    }
}
