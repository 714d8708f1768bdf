// Stand-in for the MoEngage SDK entry point (SDK not served): remembers that it was initialised.
package moengage;

import android.content.Context;

public final class MoEngageSdk {
    public static final MoEngageSdk INSTANCE = new MoEngageSdk();

    private volatile boolean initialised;

    private MoEngageSdk() {
    }

    public void initialize(Context context) {
        initialised = context != null;
    }

    public boolean isInitialised() {
        return initialised;
    }
}
