// Stand-in for Google Mobile Ads (MediaContent, not served by any registry): shows no ad; every load reports "no fill".
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();

    float getAspectRatio();

    VideoController getVideoController();
}
