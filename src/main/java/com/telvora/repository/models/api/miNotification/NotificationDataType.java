/*
 * Two notification data kinds, each carrying the lowercase string that getType returns; getEntries
 * exposes the constants as Kotlin EnumEntries, built once from values() when the enum loads.
 */
package com.telvora.repository.models.api.miNotification;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationDataType {

    REPLIES("replies"),
    REACTIONS("reactions");

    private static final EnumEntries<NotificationDataType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    NotificationDataType(String type){
        this.type = type;
    }

    public static EnumEntries<NotificationDataType> getEntries() {
        return $ENTRIES;
    }

    public String getType(){
        return type;
    }


}
