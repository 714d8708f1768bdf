/*
 * Returns the LoginViewModel built by GoogleSignInModule.provideAuthRepository from the repository
 * and dispatchers, passed through f_2.b with a message against null @Provides results.
 */
package app.injection.login;

import app.repository.AppRepository;
import app.concurrent.dispatchers.Dispatchers;
import fv.c_2;
import fv.f_2;

public final class ProvideAuthRepositoryFactory implements c_2<LoginViewModel> {

  public static LoginViewModel provideAuthRepository(GoogleSignInModule module, AppRepository appRepoProvider,
      Dispatchers dispatcherProvider) {
    return f_2.b(module.provideAuthRepository(appRepoProvider, dispatcherProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
