/*
 * Dagger-Android subcomponent contract for injecting the settings fragment, together with its
 * builder.
 */
package app.notificationsettings;

import dagger.android.AndroidInjector;

public interface NotificationSettingsFragmentSubcomponent extends AndroidInjector {

  abstract class Builder extends AndroidInjector.Builder {}
}
