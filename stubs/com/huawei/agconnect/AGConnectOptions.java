// Stand-in for Huawei AppGallery Connect (not served): options read from a configuration file
// that this build does not have.
package com.huawei.agconnect;

public class AGConnectOptions {

    /** The value at a path such as "client/app_id"; null, as no configuration is present. */
    public String getString(String path) {
        return null;
    }
}
