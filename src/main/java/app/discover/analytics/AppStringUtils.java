package app.discover.analytics;

import app.analytics2.RequestSignerKt;
import app.session.SessionConfig;

public final class AppStringUtils {

    /** Hands the name and the session's app context to {@link RequestSignerKt#prefixWithPackage}. */
    public static String getAppString(SessionConfig sessionConfig, String name) {
        // A null sessionConfig, or an unset config model, throws before the name is prefixed.
        return RequestSignerKt.prefixWithPackage(name, sessionConfig.getConfigModel().getAppContext());
    }
}
