package app.inapp;

import p9.a_2;
import p9.b_2;

/**
 * Two sources; append new ones after USER_ATTRIBUTE so ordinals stay put.
 */
public enum TriggerSource {
    EVENT,
    USER_ATTRIBUTE;
    private static final a_2 entries = b_2.a(values());
}
