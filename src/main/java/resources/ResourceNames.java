/*
 * Turns an Android resource id into a readable reference: @type/entry for the app's own package,
 * or @package:type/entry for any other package. With no Resources it falls back to a '#'-prefixed
 * hex id. getResourceNameSafe uses the same fallback when a lookup throws NotFoundException.
 */
package resources;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceNames {
    public static final ResourceNames instance = new ResourceNames();

    private ResourceNames() {
    }

    private final String hexId(int id) {
        // Example: 0x7F0A0001 gives "#7f0a0001", in lowercase hex without leading zeros.
        return "#" + Integer.toHexString(id);
    }

    public static final String getResourceName(Resources r, int resourceId) {
        if (r == null) {
            return instance.hexId(resourceId);
        }

        String packageName;
        String separator;
        String name;
        // Package id 0x7F is the app's own package, so its names omit the package and colon, e.g.
        // 0x7F0A0001 gives "@type/entry".
        if (instance.getPackageId(resourceId) != 0x7F) {
            packageName = r.getResourcePackageName(resourceId);
            Intrinsics.checkNotNullExpressionValue(packageName, "r.getResourcePackageName(resourceId)");
            separator = ":";
        } else {
            packageName = "";
            separator = "";
        }
        String typeName = r.getResourceTypeName(resourceId);
        String entryName = r.getResourceEntryName(resourceId);
        StringBuilder sb = new StringBuilder(packageName.length() + 1 + separator.length() + typeName.length() + 1 + entryName.length())
                .append("@").append(packageName).append(separator).append(typeName).append("/").append(entryName);
        name = sb.toString();
        Intrinsics.checkNotNullExpressionValue(name, "sb.toString()");
        return name;
    }

    public static final String getResourceNameSafe(Resources r, int resourceId) {
        try {
            return getResourceName(r, resourceId);
        } catch (Resources.NotFoundException e) {
            return instance.hexId(resourceId);
        }
    }

    private final int getPackageId(int resourceId) {
        // The mask with an unsigned shift keeps the top byte in 0 to 255 even when the id is
        // negative, e.g. 0x7F0A0001 gives 0x7F.
        return (0xFF000000 & resourceId) >>> 24;
    }
}
