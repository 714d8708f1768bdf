/*
 * Enumerates whether stored data is ENCRYPTED or NON_ENCRYPTED, with a Kotlin entries list.
 */
package app.storage;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EncryptionState {

    ENCRYPTED,

    NON_ENCRYPTED;
    private static final EnumEntries<EncryptionState> entries = EnumEntriesKt.enumEntries(values());
}
