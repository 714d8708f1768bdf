/*
 * Package-private abstract BroadcastReceiver with no members of its own. Subclasses must implement
 * onReceive.
 */
package app.youtube;

import android.content.BroadcastReceiver;

abstract class PlaybackReceiver extends BroadcastReceiver{ }
