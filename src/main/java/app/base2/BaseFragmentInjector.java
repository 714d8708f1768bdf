/*
 * Static helper that writes a repository into a BaseBindingFragment's public dataManager field.
 */
package app.base2;

import app.repository.RemoteRepositoryImpl;

public abstract class BaseFragmentInjector {

    public static void injectDataManager(BaseBindingFragment instance, RemoteRepositoryImpl dataManager) {
        instance.dataManager = dataManager;
    }
}
