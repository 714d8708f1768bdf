// Build shell (build/shells, see build/stage.py): stands for app.injection.login.LoginFragment only while the real class is out of the
// build, so that app.di.main.MainNavigator / app.di.providers.LandingPageNavigator / MainActivity, which open it, can compile.
// Only the members those callers use; the real class replaces it as soon as it compiles.
package app.injection.login;

import androidx.fragment.app.Fragment;

import com.telvora.repository.models.mapped.MembershipItem;

public class LoginFragment extends Fragment {
    public static LoginFragment newInstance(Boolean fromMembership, MembershipItem membershipItem, Boolean openPredictorPage,
                                            String source, Boolean finishOnDone, Boolean openPlayerOfWeek,
                                            GluedMode redirectionType, boolean needToGoBack, String deeplinkType) {
        return new LoginFragment();
    }
}
