package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.util.Pair;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.analytics3.ScreenTrackable;
import app.concurrent.dispatchers.DefaultDispatchers;
import app.repository.AppRepository;

import com.telvora.BR;
import com.telvora.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import com.google.firebase.remoteconfig.LocalRemoteConfig;
import com.telvora.repository.remote.ApiService;
import org.robolectric.RuntimeEnvironment;
import preferences.FeatureFlagSource;
import retrofit2.Retrofit;

/**
 * A club screen as the Dagger screens run it: a BaseActivity host and a BaseFragment page in it. The page is
 * injected from its host's injector when it attaches, makes its view model once, binds it into its layout's
 * binding when the view is made, and reports its screen name on resume and when it becomes the visible page,
 * but no longer once it has left its host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseFragmentLifecycleTest.InjectingApp.class)
public class BaseFragmentLifecycleTest {
    static final List<Object> injected = new ArrayList<>();
    static final List<Pair<Activity, String>> reported = new ArrayList<>();

    @Before
    public void registerLayoutBinding() throws Exception {
        injected.clear();
        reported.clear();
        // The app's generated layout-to-binding table is not built yet; the page layout's binding is added here.
        Field field = DataBindingUtil.class.getDeclaredField("sMapper");
        field.setAccessible(true);
        ((MergedDataBinderMapper) field.get(null)).addMapper(new PageMapper());
    }

    @Test
    public void pageIsInjectedBoundAndReportedWhileInItsHost() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        assertTrue(injected.contains(host));
        PageBinding hostBinding = (PageBinding) host.getViewDataBinding();
        assertTrue(hostBinding.bound instanceof PageViewModel);

        PageFragment page = new PageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertTrue("the page is injected through its host", injected.contains(page));
        assertEquals(1, host.attachedCalls);
        PageBinding binding = (PageBinding) page.getBinding();
        assertSame(page.made.get(0), binding.bound);
        assertFalse(binding.hasPendingBindings());
        assertEquals(Collections.singletonList(Pair.create((Activity) host, "Gallery-Details")), reported);

        page.setUserVisibleHint(true);
        assertEquals(2, reported.size());

        // A new view for the same page is bound to the view model made the first time.
        host.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        assertEquals(1, page.made.size());
        assertSame(page.made.get(0), ((PageBinding) page.getBinding()).bound);

        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        int before = reported.size();
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        assertEquals("a page that left its host reports nothing", before, reported.size());
    }

    public static class InjectingApp extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                injected.add(instance);
                if (instance instanceof DaggerAppCompatActivity) {
                    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector((DaggerAppCompatActivity) instance, pageInjector());
                }
            };
        }

        private static DispatchingAndroidInjector<Object> pageInjector() {
            AndroidInjector.Factory<Object> factory = instance -> injected::add;
            Provider<AndroidInjector.Factory<?>> provider = () -> factory;
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> byClass = Collections.singletonMap(PageFragment.class, provider);
            return DispatchingAndroidInjector_Factory.newInstance(byClass, Collections.emptyMap());
        }
    }

    public static class PageViewModel extends BaseViewModel {
        public PageViewModel() {
            super(new AppRepository(new Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(ApiService.class),
                    new DefaultDispatchers(), new FeatureFlagSource(RuntimeEnvironment.getApplication()
                            .getSharedPreferences("application_preference_name", 0)),
                    new LocalRemoteConfig(RuntimeEnvironment.getApplication())), new DefaultDispatchers());
        }
    }

    public static class HostActivity extends BaseActivity<ViewDataBinding, PageViewModel> {
        int attachedCalls;

        @Override
        public int getBindingVariable() {
            return BR.viewModel;
        }

        @Override
        public int getLayoutId() {
            return R.layout.row_gif_frames_item;
        }

        @Override
        public PageViewModel createViewModel() {
            return new PageViewModel();
        }

        @Override
        public void onAttached() {
            attachedCalls++;
        }
    }

    public static class PageFragment extends BaseFragment<ViewDataBinding, PageViewModel> {
        final List<PageViewModel> made = new ArrayList<>();

        @Override
        public int getBindingVariable() {
            return BR.viewModel;
        }

        @Override
        public int getLayoutId() {
            return R.layout.row_gif_frames_item;
        }

        @Override
        public String getAnalyticsTag() {
            return "Gallery-Details";
        }

        @Override
        public PageViewModel createViewModel() {
            PageViewModel viewModel = new PageViewModel();
            made.add(viewModel);
            return viewModel;
        }

        @Override
        public ScreenTrackable getNavigator() {
            return (activity, screenName) -> reported.add(Pair.create(activity, screenName));
        }
    }

    /** Stands for the generated binding of the page layout: keeps what is bound under BR.viewModel. */
    static final class PageBinding extends ViewDataBinding {
        Object bound;
        private boolean pending = true;

        PageBinding(DataBindingComponent component, View root) {
            super(component, root, 0);
        }

        @Override
        public boolean setVariable(int variableId, Object value) {
            if (variableId != BR.viewModel) {
                return false;
            }
            bound = value;
            pending = true;
            return true;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
            pending = false;
        }

        @Override
        public void invalidateAll() {
            pending = true;
        }

        @Override
        public boolean hasPendingBindings() {
            return pending;
        }
    }

    static final class PageMapper extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            return layoutId == R.layout.row_gif_frames_item ? new PageBinding(component, view) : null;
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            return 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }
    }
}
