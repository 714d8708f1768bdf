/*
 * Returns the LoginViewModel that LoginModule.provideLoginViewModel makes from the app repository
 * and dispatchers, passed through f_2.b together with a message against null @Provides results.
 */
package app.injection.login;

import app.repository.AppRepository;
import app.concurrent.dispatchers.Dispatchers;
import fv.c_2;
import fv.f_2;

public final class ProvideLoginRepositoryFactory implements c_2<LoginViewModel> {

  public static LoginViewModel provideLoginRepository(LoginModule module,
      AppRepository appRepositoryProvider,
      Dispatchers dispatchersProvider) {
    return f_2.b(module.provideLoginViewModel(appRepositoryProvider, dispatchersProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
