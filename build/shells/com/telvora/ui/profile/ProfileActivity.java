// Build shell (build/shells, see build/stage.py): stands for com.telvora.ui.profile.ProfileActivity only while the real class is out of the
// build, so that app.di.main.MainNavigator / app.di.providers.LandingPageNavigator / MainActivity, which open it, can compile.
// Only the members those callers use; the real class replaces it as soon as it compiles.
package com.telvora.ui.profile;

public class ProfileActivity extends android.app.Activity {
}
