/*
 * Holds fixed lists of Android permission strings for Facebook login, storage, media and phone
 * state. They are exposed as static fields, and three of them also through getters on the shared
 * INSTANCE.
 */
package app.permission;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class Permissions {

    /**
     * INSTANCE is created before the lists below are initialised. That order is harmless because
     * the implicit constructor reads none of them, and the getters read them only when called.
     */
    public static final Permissions INSTANCE = new Permissions();

    public final List<String> getFacebookPermissions() {
        return FACEBOOK_PERMISSIONS;
    }

    public final String[] getMediaPermissions() {
        return MEDIA_PERMISSIONS;
    }

    public final String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static final List<String> FACEBOOK_PERMISSIONS = CollectionsKt.listOf(new String[]{"public_profile", "publish_video", "email", "publish_actions"});
    public static final String[] STORAGE_PERMISSIONS = { "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE" };
    /**
     * READ_MEDIA_IMAGES and READ_MEDIA_VIDEO are Android's granular media read permissions for
     * newer releases, used alongside the storage pair above.
     */
    public static final String[] MEDIA_PERMISSIONS = { "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO" };
    /**
     * PHONE_PERMISSIONS has no getter and is reachable only through the field.
     */
    public static final String[] PHONE_PERMISSIONS = { "android.permission.READ_PHONE_STATE" };
}
