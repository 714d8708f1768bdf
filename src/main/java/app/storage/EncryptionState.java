package app.storage;

import p9.a_2;
import p9.b_2;

/**
 * Two states only; reordering swaps the ordinals of ENCRYPTED and NON_ENCRYPTED.
 */
public enum EncryptionState {

    ENCRYPTED,

    NON_ENCRYPTED;
    private static final a_2 entries = b_2.a(values());
}
