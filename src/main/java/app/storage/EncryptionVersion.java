package app.storage;

import p9.a_2;
import p9.b_2;

/**
 * Declaration order fixes ordinal(); add new versions after ENCRYPTED_V2 to keep existing
 * ordinals.
 */
public enum EncryptionVersion {
    NON_ENCRYPTED,
    ENCRYPTED_V1,
    ENCRYPTED_V2;
    private static final a_2 entries = b_2.a(values());
}
