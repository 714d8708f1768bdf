// Stand-in for the YouTube Android Player API (not served by any registry): the activity base the
// player's host activity extends. A plain Activity; the player itself never starts here (see YouTubePlayerView).
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
