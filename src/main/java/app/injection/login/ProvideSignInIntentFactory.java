/*
 * Returns the sign-in Intent that GoogleSignInModule.provideSignInIntent makes from a
 * GoogleSignInClient, passed through f_2.b with a message against null @Provides results.
 */
package app.injection.login;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import fv.c_2;
import fv.f_2;

public final class ProvideSignInIntentFactory implements c_2<Intent> {

  public static Intent provideSignInIntent(GoogleSignInModule module,
      GoogleSignInClient signInClientProvider) {
    return f_2.b(module.provideSignInIntent(signInClientProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
