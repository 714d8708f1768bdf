package app.discover.analytics;

import app.analytics2.RequestSigner;
import app.session.SessionConfig;

public final class AppStringUtils {

    /** Hands the name and the session's app context to {@link RequestSigner}. */
    public static String getAppString(SessionConfig sessionConfig, String name) {
        // A null sessionConfig, or a null getAppConfig() result, throws NullPointerException
        // before RequestSigner is called.
        return RequestSigner.prefixWithPackage(name, sessionConfig.getAppConfig().getAppContext());
    }
}
