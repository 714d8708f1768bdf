/*
 * Robolectric builds GifRecorderActivity under HostApp, whose static injector is set in setUp and
 * fills the activity's fields from one GifBackend signed in as a fan. Before that, setUp pushes
 * RecorderMapper to the front of data binding's shared mapper list by reflection and registers two
 * cameras with identical shadow characteristics. tearDown stops the backend's server and takes the
 * mapper out again. The single test then walks the screen in order: the frame list count, the
 * camera opened once the test fires the surface callback itself, the chosen video size, and the
 * primary button's toasts before and after terms and a frame.
 */
package app.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Size;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.base2.ActivityInjector;
import app.databinding.GifFrameBinding;
import app.databinding.PlayerScreenBinding;
import app.databinding.PlayerScreenBinding2;
import app.gif.bindings.GifRecorderInjector;
import app.injection.HasActivityInjector;
import app.miriria.sdk.SdkInitializer;
import app.viewmodel.GalbeDexViewModel;
import app.viewmodel.ViewModelFactory;

import analytics.FirebaseAnalyticsTracker;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvora.R;
import com.telvora.ui.gifCreator.GifRecorderActivity;
import com.telvora.ui.splash.DeepLinkResolver;

import dagger.android.AndroidInjector;

import gifframes.GifFramesAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * Job 34 on screen: GifRecorderActivity opens as the app builds it (BaseDeepLinkActivity's fields and
 * GifRecorderInjector's set by the host's activity injector, the SDK's Koin started, its layout bound
 * by PlayerScreenBinding2), lists the club desk's frames, opens Robolectric's camera when the preview
 * surface comes up, and its own buttons enforce terms before the frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GifRecorderActivityTest.HostApp.class)
public class GifRecorderActivityTest {

    /** The host application's part the test plays: handing each activity its injector. */
    public static class HostApp extends Application implements HasActivityInjector {
        /**
         * Static, so the lambda assigned in setUp reaches whatever HostApp instance Robolectric
         * creates. Nothing clears it, so it keeps the previous test's lambda until the next setUp
         * replaces it.
         */
        static AndroidInjector<Activity> injector;

        @Override
        public AndroidInjector<Activity> activityInjector() {
            // Returns null until setUp has assigned the field.
            return injector;
        }
    }

    /** Stands for the app's generated binder mapper (com.telvora.DataBinderMapperImpl, not in the build) for the recorder's two layouts. */
    private static final class RecorderMapper extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            // Only the recorder screen and the frame row are mapped to bindings. Any other id
            // gives null, so a later mapper in the merged list can answer it.
            if (layoutId == R.layout.activity_gif_recorder) {
                return new PlayerScreenBinding2(component, view);
            }
            return layoutId == R.layout.row_gif_frames_item ? new GifFrameBinding(component, view) : null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            // Tags have the form layout/<name>_0, as data binding writes them on a bound root. An
            // unknown tag gives 0, which means no layout.
            if ("layout/row_gif_frames_item_0".equals(tag)) {
                return R.layout.row_gif_frames_item;
            }
            return "layout/activity_gif_recorder_0".equals(tag) ? R.layout.activity_gif_recorder : 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            // This mapper names no BR ids, so every id gives null.
            return null;
        }
    }

    private GifBackend backend;
    /**
     * There is one instance per test object. tearDown removes this same instance from the shared
     * list, and the match is by identity because RecorderMapper does not override equals.
     */
    private final RecorderMapper recorderMapper = new RecorderMapper();

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        backend = new GifBackend();
        // The sign-in is done ahead of buildActivity, so the backend is already in its signed-in
        // state when the screen is created.
        backend.signIn("fan-token");
        Application app = RuntimeEnvironment.getApplication();
        SdkInitializer.INSTANCE.initialize(app);
        // sMapper is static, so get(null) below reads the one MergedDataBinderMapper shared by the
        // whole process. Any change to it outlives this test unless tearDown undoes it.
        Field mapper = DataBindingUtil.class.getDeclaredField("sMapper");
        mapper.setAccessible(true);
        // Put first, so a layout another test's mapper also claims binds as the recorder's does here.
        Field mappers = MergedDataBinderMapper.class.getDeclaredField("mMappers");
        mappers.setAccessible(true);
        ((java.util.List<DataBinderMapper>) mappers.get(mapper.get(null))).add(0, recorderMapper);

        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadowCamera = shadowOf(camera);
        // There are two PRIVATE output sizes, 1440x1080 and 640x480. The test later expects the
        // activity to settle on 640x480 from this map.
        shadowCamera.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.PRIVATE, new Size(1440, 1080))
                .addOutputSize(ImageFormat.PRIVATE, new Size(640, 480))
                .build());
        shadowCamera.set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        CameraManager cameras = app.getSystemService(CameraManager.class);
        // Ids 0 and 1 share one characteristics object, so whichever camera the activity opens
        // reports the same sizes and orientation 270.
        shadowOf(cameras).addCamera("0", camera);
        shadowOf(cameras).addCamera("1", camera);

        // One tracker serves both the navigation helper slot and the view model slot.
        FirebaseAnalyticsTracker tracker = new FirebaseAnalyticsTracker(FirebaseAnalytics.getInstance(app));
        HostApp.injector = activity -> {
            // Because of this cast, any other activity built while this injector is set fails with
            // ClassCastException.
            GifRecorderActivity recorder = (GifRecorderActivity) activity;
            ActivityInjector.injectDataManager(recorder, backend.repository);
            ActivityInjector.injectSchedulerProvider(recorder, backend.schedulers);
            ActivityInjector.injectNavigationHelper(recorder, tracker);
            ActivityInjector.injectSplashNavigator(recorder, new DeepLinkResolver(backend.remoteConfig));
            // The frames adapter starts with an empty list, so the three items counted later must
            // come from the screen's own loading.
            GifRecorderInjector.setRecorderViewModel(recorder, new GifFramesAdapter(new ArrayList<>()));
            GifRecorderInjector.setRemoteConfig(recorder, backend.remoteConfig);
            GifRecorderInjector.setSchedulerProvider(recorder, backend.schedulers);
            GifRecorderInjector.setViewModel(recorder, tracker);
            // A fresh GalbeDexViewModel is built on the same repository and schedulers as the base
            // fields, so both read the same backend state.
            GifRecorderInjector.setSettings(recorder,
                    new ViewModelFactory<>(new GalbeDexViewModel(backend.repository, backend.schedulers)));
        };
    }

    /** The mapper table is static: this test's entry leaves with it, so other tests' layouts stay theirs. */
    @After
    public void tearDown() throws Exception {
        // The server is stopped first, since the reflective cleanup below does not touch the
        // backend.
        backend.server.stop();
        Field mapperField = DataBindingUtil.class.getDeclaredField("sMapper");
        mapperField.setAccessible(true);
        Object merged = mapperField.get(null);
        // mMappers holds mapper instances and mExistingMappers holds their classes, so each is
        // removed by the matching key. Removing an absent entry leaves the collection as it was.
        for (String name : new String[]{"mMappers", "mExistingMappers"}) {
            Field field = MergedDataBinderMapper.class.getDeclaredField(name);
            field.setAccessible(true);
            java.util.Collection<?> entries = (java.util.Collection<?>) field.get(merged);
            entries.remove(name.equals("mMappers") ? recorderMapper : RecorderMapper.class);
        }
    }

    @Test
    public void recorderShowsTheDesksFramesOpensTheCameraAndAsksForTermsFirst() {
        // setup() runs create, start and resume, and HostApp.injector fills the fields during that
        // run. setUp must therefore have assigned it first.
        GifRecorderActivity recorder = Robolectric.buildActivity(GifRecorderActivity.class).setup().get();
        PlayerScreenBinding binding = recorder.getBinding();
        assertEquals("the desk's three frames are listed", 3, binding.listView.getAdapter().getItemCount());

        // Robolectric gives no real surface, so the test calls the listener itself with a texture
        // 1080 wide and 1440 high.
        binding.textureView.getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1440);
        // Idling the main looper runs the camera work queued there, so the device is open before
        // the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("Robolectric's camera is open", recorder.getCameraDevice());
        assertEquals(new Size(640, 480), recorder.mVideoSize);

        // With terms unticked, the terms toast wins even though no frame is picked. Ticking the
        // box and clicking again then shows that the frame choice is checked second.
        binding.primaryButton.performClick();
        assertEquals("Please accept Terms and Conditions", ShadowToast.getTextOfLatestToast());
        binding.checkBox.performClick();
        binding.primaryButton.performClick();
        assertEquals("Please select frame", ShadowToast.getTextOfLatestToast());

        // Picking the second frame in the strip marks it alone as selected and lets the take be saved.
        binding.listView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        binding.listView.layout(0, 0, 1080, 200);
        binding.listView.getChildAt(1).performClick();
        GifFramesAdapter frames = (GifFramesAdapter) binding.listView.getAdapter();
        assertEquals(java.util.Arrays.asList(false, true, false), selection(frames));
        // The frame at index 1 is the one whose URL ends in images/frames/jersey.png, built on the
        // server's base URL.
        assertEquals(backend.server.baseUrl() + "images/frames/jersey.png", recorder.gifRecorderViewModel.getSelectedFrameUrl().get());
        // Clearing the toast record makes the null check below see only what the last click shows.
        ShadowToast.reset();
        binding.primaryButton.performClick();
        assertEquals("no message: terms and frame are in order", null, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads each frame's selected flag in adapter order, casting every entry to GifFramesItem. For
     * three frames with the second one picked, this gives false, true, false.
     */
    private static java.util.List<Boolean> selection(GifFramesAdapter adapter) {
        java.util.List<Boolean> selected = new ArrayList<>();
        for (Object frame : adapter.getFrames()) {
            selected.add(((com.telvora.repository.models.mapped.GifFramesItem) frame).isSelected());
        }
        return selected;
    }
}
