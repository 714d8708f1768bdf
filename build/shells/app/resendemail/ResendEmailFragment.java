// Build shell (build/shells, see build/stage.py): stands for app.resendemail.ResendEmailFragment only while the real class is out of the
// build, so that app.di.main.MainNavigator / app.di.providers.LandingPageNavigator / MainActivity, which open it, can compile.
// Only the members those callers use; the real class replaces it as soon as it compiles.
package app.resendemail;

import androidx.fragment.app.Fragment;

public class ResendEmailFragment extends Fragment {
    public static ResendEmailFragment newInstance(String emailId) {
        return new ResendEmailFragment();
    }
}
