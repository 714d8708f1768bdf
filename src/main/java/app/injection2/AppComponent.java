package app.injection2;

import android.app.Application;

import dagger.android.AndroidInjector;

/**
 * Root injector. The Builder must receive the Application through application() before build() is
 * called.
 */
public interface AppComponent extends AndroidInjector {

    // Creates AppComponent instances with the application supplied.
    interface Builder {

        AppComponent.Builder application(Application application);

        AppComponent build();

    }
}
