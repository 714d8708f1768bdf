// Build shell (build/shells, see build/stage.py): stands for app.signup.RegisterFragment only while the real class is out of the
// build, so that app.di.main.MainNavigator / app.di.providers.LandingPageNavigator / MainActivity, which open it, can compile.
// Only the members those callers use; the real class replaces it as soon as it compiles.
package app.signup;

import androidx.fragment.app.Fragment;

import com.telvora.repository.models.mapped.MembershipItem;

public class RegisterFragment extends Fragment {
    public static RegisterFragment newInstance(Boolean status, MembershipItem item, String mobileNumber) {
        return new RegisterFragment();
    }
}
