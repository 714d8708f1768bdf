// Build shell (build/shells, see build/stage.py): stands for app.di.providers.LandingFragment only while the real class is out of the
// build, so that app.di.main.MainNavigator / app.di.providers.LandingPageNavigator / MainActivity, which open it, can compile.
// Only the members those callers use; the real class replaces it as soon as it compiles.
package app.di.providers;

import androidx.fragment.app.Fragment;

public class LandingFragment extends Fragment {
    public static LandingFragment newInstance() {
        return new LandingFragment();
    }

    public void selectMenuItem(int menuId) {
    }

    public void onMenuPositionChanged(int position) {
    }
}
