// Build shell (build/shells, see build/stage.py): stands for app.membership.ui.MembershipFragment only while the real class is out of the
// build, so that app.di.main.MainNavigator / app.di.providers.LandingPageNavigator / MainActivity, which open it, can compile.
// Only the members those callers use; the real class replaces it as soon as it compiles.
package app.membership.ui;

import androidx.fragment.app.Fragment;

public class MembershipFragment extends Fragment {
    public static MembershipFragment newInstance() {
        return new MembershipFragment();
    }
}
