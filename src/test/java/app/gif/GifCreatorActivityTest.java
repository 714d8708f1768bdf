/*
 * Opens GifCreatorActivity in Robolectric with its dependencies supplied by hand and checks where
 * its buttons lead. HostApp hands out a static injector. setUp fills that injector with the
 * GifBackend repository, trampoline schedulers, an analytics tracker and a DeepLinkResolver over
 * the backend's remote config. setUp also puts CreatorMapper at the front of data binding's merged
 * mapper list, so the creator's layout gets its binding class; tearDown removes it and stops the
 * club server. Each test signs in or not, opens the screen, clicks a button and reads the next
 * started intent from the activity's shadow.
 */
package app.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import analytics.FirebaseAnalyticsTracker;
import analytics.PermissionNames;

import app.base2.ActivityInjector;
import app.databinding.ActivityGifCreatorBinding;
import app.gif.bindings.GifCreatorInjector;
import app.injection.HasActivityInjector;
import app.miriria.sdk.SdkInitializer;
import app.viewmodel.AuthViewModel;
import app.viewmodel.ViewModelFactory;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvora.R;
import com.telvora.ui.gifCreator.GifCreatorActivity;
import com.telvora.ui.gifCreator.GifRecorderActivity;
import com.telvora.ui.login.LoginActivity;
import com.telvora.ui.myGifCordon.activity.MyGifScreenActivity;
import com.telvora.ui.splash.DeepLinkResolver;

import dagger.android.AndroidInjector;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 34's entry: GifCreatorActivity (the screen the drawer's item 30 and the gif-creator deep link open)
 * as the app builds it: "create a GIF" takes a signed-in fan with camera and storage access to the
 * recorder, asks for access first otherwise, and sends a signed-out fan to login; "my GIFs" opens the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GifCreatorActivityTest.HostApp.class)
public class GifCreatorActivityTest {

    public static class HostApp extends Application implements HasActivityInjector {
        /**
         * Static because Robolectric creates the application itself; setUp assigns it before any
         * activity is built.
         */
        static AndroidInjector<Activity> injector;

        @Override
        public AndroidInjector<Activity> activityInjector() {
            return injector;
        }
    }

    /** Stands for the app's generated binder mapper (not in the build) for the creator's layout. */
    private static final class CreatorMapper extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            // Only the creator's layout id gets a binding. Returning null for any other id lets
            // the next mapper in the merged list answer.
            return layoutId == R.layout.activity_gif_creator ? new ActivityGifCreatorBinding(component, view) : null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            // The tag is the one data binding writes on the layout's root view; 0 tells the caller
            // the tag is not this mapper's.
            return "layout/activity_gif_creator_0".equals(tag) ? R.layout.activity_gif_creator : 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }
    }

    private GifBackend backend;
    private final CreatorMapper creatorMapper = new CreatorMapper();
    private List<DataBinderMapper> mappers;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        backend = new GifBackend();
        Application app = RuntimeEnvironment.getApplication();
        SdkInitializer.INSTANCE.initialize(app);
        // DataBindingUtil keeps its mapper in the private static sMapper. Reflection reaches the
        // mMappers list inside it so that a mapper can be added for these tests.
        Field mapper = DataBindingUtil.class.getDeclaredField("sMapper");
        mapper.setAccessible(true);
        Field list = MergedDataBinderMapper.class.getDeclaredField("mMappers");
        list.setAccessible(true);
        mappers = (List<DataBinderMapper>) list.get(mapper.get(null));
        // Index 0 puts this mapper first, so it answers for the creator's layout before any other
        // mapper is asked.
        mappers.add(0, creatorMapper);

        FirebaseAnalyticsTracker tracker = new FirebaseAnalyticsTracker(FirebaseAnalytics.getInstance(app));
        // Runs when the activity injects itself during creation. The cast limits it to
        // GifCreatorActivity, which is the only screen these tests open.
        HostApp.injector = activity -> {
            GifCreatorActivity creator = (GifCreatorActivity) activity;
            ActivityInjector.injectDataManager(creator, backend.repository);
            ActivityInjector.injectSchedulerProvider(creator, backend.schedulers);
            ActivityInjector.injectNavigationHelper(creator, tracker);
            ActivityInjector.injectSplashNavigator(creator, new DeepLinkResolver(backend.remoteConfig));
            GifCreatorInjector.setViewModel(creator, tracker);
            GifCreatorInjector.setSettings(creator,
                    new ViewModelFactory<>(new AuthViewModel(backend.repository, backend.schedulers)));
        };
    }

    @After
    public void tearDown() {
        backend.server.stop();
        // The mapper list hangs off a static field, so without this removal the mapper would stay
        // in place for later tests.
        mappers.remove(creatorMapper);
    }

    private GifCreatorActivity open() {
        return Robolectric.buildActivity(GifCreatorActivity.class).setup().get();
    }

    private Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void signedInFanWithAccessGoesToTheRecorder() {
        backend.signIn("fan-token");
        // Both permissions are granted before the screen opens, so the click can go straight to
        // the recorder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                PermissionNames.Storage.getPermission(), Manifest.permission.CAMERA);
        GifCreatorActivity creator = open();
        ((ActivityGifCreatorBinding) creator.getViewDataBinding()).createButton.performClick();
        assertEquals(GifRecorderActivity.class.getName(), next(creator).getComponent().getClassName());

        ((ActivityGifCreatorBinding) creator.getViewDataBinding()).myGifsButton.performClick();
        assertEquals(MyGifScreenActivity.class.getName(), next(creator).getComponent().getClassName());
    }

    @Test
    public void accessIsAskedFirstAndADenialOpensNothing() {
        backend.signIn("fan-token");
        GifCreatorActivity creator = open();
        ((ActivityGifCreatorBinding) creator.getViewDataBinding()).createButton.performClick();
        // asked[1] is checked, so the camera must be the second permission in the request.
        String[] asked = shadowOf(creator).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[1]);
        // Robolectric records the system permission request as a started activity with this
        // action. Taking it also clears it from the queue before the results are fed in.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(creator).getAction());
        // Results are sent with request code 101, one entry per name in asked: 0 means granted and
        // -1 denied. The second permission, the camera, is refused, so no activity should start.
        creator.onRequestPermissionsResult(101, asked, new int[]{0, -1});
        assertEquals(null, next(creator));
        // The same request answered with both grants now leads to the recorder.
        creator.onRequestPermissionsResult(101, asked, new int[]{0, 0});
        assertEquals(GifRecorderActivity.class.getName(), next(creator).getComponent().getClassName());
    }

    @Test
    public void signedOutFanIsSentToLogin() {
        // No signIn here, so the preferences hold no user token and the logged-in flag is unset.
        GifCreatorActivity creator = open();
        ((ActivityGifCreatorBinding) creator.getViewDataBinding()).createButton.performClick();
        Intent login = next(creator);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The default false means a missing extra fails the check, not just a false one.
        assertTrue(login.getBooleanExtra("is_finish_on_done", false));
    }
}
