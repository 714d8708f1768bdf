// Stand-in for Google Mobile Ads (AdLoadCallback, not served by any registry): shows no ad; every load reports "no fill".
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
