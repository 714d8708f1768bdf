// Stand-in for Google Mobile Ads (OnInitializationCompleteListener, not served by any registry): shows no ad; every load reports "no fill".
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
