/*
 * Declares a callback that opens a login page with eleven arguments. A static helper fills in
 * defaults for some of them before forwarding the call.
 */
package app.navigation;

import app.injection.login.GluedMode;

import com.telvora.repository.models.mapped.MembershipItem;

public interface LoginPageListener {

    public abstract class DefaultImpls {
        /**
         * A non-null superCallMarker throws at once. Example: defaultMask 320 is 64 plus 256, so
         * isFinishOnDone becomes FALSE and redirectionType becomes null, while openPlayerOfWeek
         * and deepLinkType are passed as given.
         */
        public static void openLoginPage$default(LoginPageListener loginPageListener, boolean addToBackStack, int containerId, Boolean fromMembership, MembershipItem membershipItem, Boolean openPredictorPage, String source, Boolean isFinishOnDone, Boolean openPlayerOfWeek, GluedMode redirectionType, boolean needToGoBack, String deepLinkType, int defaultMask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openLoginPage");
            }
            // Bits of defaultMask mark omitted arguments by position. 64, 128, 256 and 1024 default the
            // seventh, eighth, ninth and eleventh arguments, and all others pass through.
            loginPageListener.openLoginPage(addToBackStack, containerId, fromMembership, membershipItem, openPredictorPage, source, (defaultMask & 64) != 0 ? Boolean.FALSE : isFinishOnDone, (defaultMask & 128) != 0 ? Boolean.FALSE : openPlayerOfWeek, (defaultMask & 256) != 0 ? null : redirectionType, needToGoBack, (defaultMask & 1024) != 0 ? "" : deepLinkType);
        }
    }

    /**
     * addToBackStack and needToGoBack are primitives and never receive defaults; the boxed
     * Boolean, GluedMode and String parameters can be null.
     */
    void openLoginPage(boolean addToBackStack, int containerId, Boolean fromMembership, MembershipItem membershipItem, Boolean openPredictorPage, String source, Boolean isFinishOnDone, Boolean openPlayerOfWeek, GluedMode redirectionType, boolean needToGoBack, String deepLinkType);
}
