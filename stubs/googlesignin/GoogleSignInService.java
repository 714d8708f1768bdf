// Stand-in for the Google sign-in service (the Google Play services account picker that answers the sign-in
// intent), which no device or test here has. The app builds its intent with the served play-services-auth
// (GoogleSignInClient.getSignInIntent) and reads the answer with GoogleSignIn.getSignedInAccountFromIntent; this
// class only writes the answer that service would give: the picked Google account, or a cancelled sign-in.
// Nothing here reaches Google: the account is the one the caller names.
package googlesignin;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.HashSet;
import java.util.Set;

public final class GoogleSignInService {
    /**
     * The library's sign-in hub, which every sign-in intent of play-services-auth opens (its action says which way
     * the hub would reach the service: with Google Play services, through a fallback, or, on a device without them
     * as under Robolectric, none).
     */
    public static final String SIGN_IN_HUB = "com.google.android.gms.auth.api.signin.internal.SignInHubActivity";
    /** The result extras the library reads back (GoogleSignIn.getSignedInAccountFromIntent). */
    private static final String STATUS = "googleSignInStatus";
    private static final String ACCOUNT = "googleSignInAccount";

    private GoogleSignInService() {
    }

    /** The answer when the person picks the given Google account: success with that account (email and profile scopes). */
    public static Intent signedIn(Intent signInIntent, String id, String email, String displayName) {
        requireSignIn(signInIntent);
        Set<Scope> scopes = new HashSet<>();
        scopes.add(new Scope("email"));
        scopes.add(new Scope("profile"));
        // the library's own factory of an account (its JSON form names the same fields); no tokens: none are asked for
        GoogleSignInAccount account = GoogleSignInAccount.zaa(id, null, email, displayName, null, null, null,
                System.currentTimeMillis() / 1000 + 3600, id, scopes);
        return new Intent().putExtra(STATUS, Status.RESULT_SUCCESS).putExtra(ACCOUNT, account);
    }

    /** The answer when the person backs out of the picker. */
    public static Intent cancelled(Intent signInIntent) {
        requireSignIn(signInIntent);
        return new Intent().putExtra(STATUS, new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
    }

    private static void requireSignIn(Intent signInIntent) {
        if (signInIntent == null || signInIntent.getComponent() == null
                || !SIGN_IN_HUB.equals(signInIntent.getComponent().getClassName())) {
            throw new IllegalArgumentException("not a Google sign-in intent: " + signInIntent);
        }
    }
}
