// Stand-in for the MoEngage SDK (not served by any registry): the SDK instances made by
// MoEngage initialisation, looked up by app id, by name or as the default one.
package com.moengage.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import sdk.SdkInstance;

public final class SdkInstanceProvider {
    public static final Companion Companion = new Companion();
    private static final Map<String, SdkInstance> instances = new LinkedHashMap<>();
    private static SdkInstance defaultInstance;

    private SdkInstanceProvider() {
    }

    public static Map<String, SdkInstance> getAllInstances() {
        return Companion.getAllInstances();
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized void addInstance(SdkInstance instance) {
            instances.put(instance.getAppId(), instance);
            if (instance.isDefault()) {
                defaultInstance = instance;
            }
        }

        public synchronized SdkInstance getDefaultInstance() {
            return defaultInstance;
        }

        public synchronized SdkInstance getInstance(String appId) {
            return instances.get(appId);
        }

        /** A null name means the default instance. */
        public synchronized SdkInstance getInstanceByName(String name) {
            if (name == null) {
                return defaultInstance;
            }
            for (SdkInstance instance : instances.values()) {
                if (name.equals(instance.getInstanceName())) {
                    return instance;
                }
            }
            return null;
        }

        public synchronized Map<String, SdkInstance> getAllInstances() {
            return Collections.unmodifiableMap(new LinkedHashMap<>(instances));
        }
    }
}
