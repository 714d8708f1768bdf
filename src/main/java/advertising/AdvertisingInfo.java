/*
 * An immutable holder of a non-null advertising id and an int limitTracking value, both set once
 * in the constructor and read through getters.
 */
package advertising;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertisingInfo {
    private final String advertisingId;
    private final int limitTracking;
    
    public AdvertisingInfo(String advertisingId, int limitTracking) {
        super();
        Intrinsics.checkNotNullParameter(advertisingId, "advertisingId");
        this.advertisingId = advertisingId;
        // Any int is accepted for limitTracking.
        this.limitTracking = limitTracking;
    }
    
    public final String getAdvertisingId() {
        return this.advertisingId;
    }
    
    public final int getLimitTracking() {
        return this.limitTracking;
    }
}
