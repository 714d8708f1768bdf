// Build shell (build/shells, see build/stage.py): stands for changepassword.ChangePasswordDialog only while the real class is out of the
// build, so that app.di.main.MainNavigator / app.di.providers.LandingPageNavigator / MainActivity, which open it, can compile.
// Only the members those callers use; the real class replaces it as soon as it compiles.
package changepassword;

import androidx.fragment.app.DialogFragment;

public class ChangePasswordDialog extends DialogFragment {
    public static ChangePasswordDialog newInstance() {
        return new ChangePasswordDialog();
    }
}
