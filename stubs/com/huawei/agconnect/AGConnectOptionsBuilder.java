// Stand-in for Huawei AppGallery Connect (not served): this build ships no agconnect-services
// configuration, so the options built hold no values.
package com.huawei.agconnect;

import android.content.Context;

public class AGConnectOptionsBuilder {

    public AGConnectOptions build(Context context) {
        return new AGConnectOptions();
    }
}
