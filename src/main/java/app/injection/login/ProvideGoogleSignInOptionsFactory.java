/*
 * Returns the GoogleSignInOptions that GoogleSignInModule.provideGoogleSignInOptions makes, passed
 * through f_2.b with a message against null @Provides results.
 */
package app.injection.login;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import fv.c_2;
import fv.f_2;

public final class ProvideGoogleSignInOptionsFactory implements c_2<GoogleSignInOptions> {

  public static GoogleSignInOptions provideGoogleSignInOptions(GoogleSignInModule module) {
    return f_2.b(module.provideGoogleSignInOptions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
