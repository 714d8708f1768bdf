/*
 * Builds an Intent for an action with the given flags already added.
 */
package app.feed.events;

import android.content.Intent;

public final class IntentFactory {
    
    public static Intent createFlaggedIntent(String action, int flags) {
        return new Intent(action).addFlags(flags);
    }
}
