package app.navigation;

import app.injection.login.GluedMode;

import com.telvora.repository.models.mapped.MembershipItem;

public interface LoginPageListener {

    public abstract class DefaultImpls {
        public static void openLoginPage$default(LoginPageListener loginPageListener, boolean z, int i, Boolean bool, MembershipItem membershipItem, Boolean bool2, String str, Boolean bool3, Boolean bool4, GluedMode miriRiaType, boolean z2, String str2, int i2, Object obj) {
            // A non-null marker means a super call with defaults, which is rejected.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openLoginPage");
            }
            // Bits of i2 mark omitted arguments by position. 64, 128, 256 and 1024 default the
            // seventh, eighth, ninth and eleventh arguments, and all others pass through.
            loginPageListener.openLoginPage(z, i, bool, membershipItem, bool2, str, (i2 & 64) != 0 ? Boolean.FALSE : bool3, (i2 & 128) != 0 ? Boolean.FALSE : bool4, (i2 & 256) != 0 ? null : miriRiaType, z2, (i2 & 1024) != 0 ? "" : str2);
        }
    }

    void openLoginPage(boolean z, int i, Boolean bool, MembershipItem membershipItem, Boolean bool2, String str, Boolean bool3, Boolean bool4, GluedMode miriRiaType, boolean z2, String str2);
}
