/*
 * Gets MainActivity's FragmentManager by delegating to MainActivityModule.provideFragmentManager.
 * A null result raises a NullPointerException with the given message, so callers of this method
 * never receive null.
 */
package app.di.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import androidx.fragment.app.FragmentManager;

import com.telvora.ui.main.MainActivity;

/**
 * Factory for MainActivityModule.provideFragmentManager.
 */
public abstract class MainActivityFragmentManagerProvider implements Factory<FragmentManager> {

    public static FragmentManager provideFragmentManager(
            MainActivityModule instance,
            MainActivity activity) {
        return Preconditions.checkNotNull(
                instance.provideFragmentManager(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
