// Stand-in for Google Mobile Ads (InitializationStatus, not served by any registry): shows no ad; every load reports "no fill".
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
