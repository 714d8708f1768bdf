/*
 * Enumerates storage encryption versions: none, V1 and V2, with a Kotlin entries list.
 */
package app.storage;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EncryptionVersion {
    NON_ENCRYPTED,
    ENCRYPTED_V1,
    ENCRYPTED_V2;
    private static final EnumEntries<EncryptionVersion> entries = EnumEntriesKt.enumEntries(values());
}
