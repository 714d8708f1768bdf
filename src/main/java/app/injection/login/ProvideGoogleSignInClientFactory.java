/*
 * Returns the GoogleSignInClient that GoogleSignInModule.provideGoogleSignInClient makes from the
 * sign-in options and a Context, passed through f_2.b together with a message against null
 * @Provides results.
 */
package app.injection.login;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import fv.c_2;
import fv.f_2;

public final class ProvideGoogleSignInClientFactory implements c_2<GoogleSignInClient> {

  public static GoogleSignInClient provideGoogleSignInClient(GoogleSignInModule module,
      GoogleSignInOptions gsoProvider, Context contextProvider) {
    return f_2.b(module.provideGoogleSignInClient(gsoProvider, contextProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
