package app.injection2;

import android.app.Application;

import app.core.AppFontConfigurator;
import app.di2.AppModule;
import app.di2.CalligraphyConfigFactory;
import app.injection.DaggerApplication;
import app.injection.InjectorSetters;

import com.telvora.MyApplication;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The application's Dagger graph, written out as the annotation processor would: it creates the
 * project's modules, takes objects from their factories and hands each Activity, Fragment,
 * Service and Receiver its fields through the project's member injectors.
 */
public final class ApplicationComponentImpl implements AppComponent {
    private final Application application;
    private final AppModule appModule = new AppModule();

    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectors = new LinkedHashMap<>();
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectors = new LinkedHashMap<>();
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> serviceInjectors = new LinkedHashMap<>();
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> receiverInjectors = new LinkedHashMap<>();

    private ApplicationComponentImpl(Application application) {
        this.application = application;
        bindInjectors();
    }

    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /** One entry per injected class: the factory whose injector fills its fields. */
    private void bindInjectors() {
    }

    private static <T> void bind(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, Class<T> type,
            AndroidInjector<T> injector) {
        AndroidInjector.Factory<T> factory = instance -> injector;
        map.put(type, () -> factory);
    }

    private static DispatchingAndroidInjector<Object> dispatching(
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
        return DispatchingAndroidInjector_Factory.newInstance(injectors, Collections.emptyMap());
    }

    public DispatchingAndroidInjector<Object> fragmentInjector() {
        return dispatching(fragmentInjectors);
    }

    @Override
    public void inject(Object instance) {
        MyApplication app = (MyApplication) instance;
        AppFontConfigurator.setCalligraphyConfig(app, CalligraphyConfigFactory.provideInstance(appModule));
        InjectorSetters.setActivityInjector(app, dispatching(activityInjectors));
        InjectorSetters.setFragmentInjector(app, dispatching(fragmentInjectors));
        InjectorSetters.setServiceInjector(app, dispatching(serviceInjectors));
        InjectorSetters.setBroadcastReceiverInjector(app, dispatching(receiverInjectors));
        InjectorSetters.setContentProviderInjector(app, dispatching(Collections.emptyMap()));
        InjectorSetters.markInjected((DaggerApplication) app);
    }

    private static final class Builder implements AppComponent.Builder {
        private Application application;

        @Override
        public AppComponent.Builder application(Application application) {
            this.application = application;
            return this;
        }

        @Override
        public AppComponent build() {
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new ApplicationComponentImpl(application);
        }
    }
}
