package app.discover.analytics;

import android.content.Intent;

public final class IntentUtils {

    /**
     * Creates a new Intent using a string action and applies the provided flags.
     *
     * @param action The action to pass to the Intent constructor.
     * @param flags  Flags to add to the Intent.
     * @return A new intent instance.
     */
    public static Intent createIntentWithFlags(String action, int flags) {
        // addFlags ORs into the fresh Intent's flags and returns that same Intent; 0 adds none.
        return new Intent(action).addFlags(flags);
    }
}
