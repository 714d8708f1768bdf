// Build shell (build/shells, see build/stage.py): stands for app.notifications.NotificationFragment only while the real class is out of the
// build, so that app.di.main.MainNavigator / app.di.providers.LandingPageNavigator / MainActivity, which open it, can compile.
// Only the members those callers use; the real class replaces it as soon as it compiles.
package app.notifications;

import androidx.fragment.app.Fragment;

public class NotificationFragment extends Fragment {
    public static final Factory FACTORY = new Factory();

    public static final class Factory {
        public NotificationFragment create() {
            return new NotificationFragment();
        }
    }
}
