/*
 * Turns Android resource ids into readable "@[package:]type/entry" names. getResourceNameOrId
 * falls back to a "#hex" id when the name can't be resolved. Ids whose top byte marks the app's
 * own package get no package prefix.
 */
package app.resources

import android.content.res.Resources

internal object ResourceNames {

    /**
     * Package id of the app's own resources, compared against the top byte of each id.
     */
    private const val LOCAL_RESOURCE_PACKAGE_ID = 0x7f

    private fun toHexId(resourceId: Int) =
        "#${Integer.toHexString(resourceId)}"

    @JvmStatic
    @Throws(Resources.NotFoundException::class)
    fun getResourceName(resources: Resources?, resourceId: Int): String {
        // With no Resources, 0x7f010003 gives "#7f010003".
        if (resources == null) {
            return toHexId(resourceId)
        }
        val packageId = getPackageId(resourceId)
        // Resources of the app's own package are named without a package prefix
        val pkgname = if (packageId == LOCAL_RESOURCE_PACKAGE_ID) {
            ""
        } else {
            resources.getResourcePackageName(resourceId)
        }
        val typename = resources.getResourceTypeName(resourceId)
        val entryname = resources.getResourceEntryName(resourceId)
        val localPackageSymbol =
            if (packageId == LOCAL_RESOURCE_PACKAGE_ID) "" else ":"
        // The capacity is the exact final length: "@", prefix, separator, type, "/", entry.
        val formatBuilder =
            StringBuilder(1 + pkgname.length + localPackageSymbol.length + typename.length + 1 + entryname.length)
        formatBuilder.append("@").apply {
            append(pkgname)
            append(localPackageSymbol)
        }.apply {
            append(typename)
            append("/")
            append(entryname)
        }
        return formatBuilder.toString()
    }

    @JvmStatic
    fun getResourceNameOrId(resources: Resources?, resourceId: Int): String {
        return try {
            getResourceName(resources, resourceId)
        } catch (e: Resources.NotFoundException) {
            toHexId(resourceId)
        }
    }

    private fun getPackageId(resourceId: Int): Int {
        // Takes the top byte: 0x7f010003 ushr 24 = 0x7f, so the id counts as local.
        return resourceId ushr 24 and 0xff
    }
}
