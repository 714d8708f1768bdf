package app.util.compat

/**
 * Exception handler which calls [Throwable.addSuppressed] if supported
 * by the underlying device.
 */
open class SuppressAwareExceptionHandler : BaseExceptionHandler() {

    // An unknown SDK version counts as supported
    private fun isSdkUnknownOrAtLeast(version: Int): Boolean {
        val sdkInt = SdkVersion.sdkInt
        return sdkInt == null || sdkInt >= version
    }

    override fun addSuppressed(exception: Throwable, suppressed: Throwable) {
        // Throwable.addSuppressed only exists from API 19, so older devices use the base handler.
        if (isSdkUnknownOrAtLeast(19)) {
            exception.addSuppressed(suppressed)
        } else {
            super.addSuppressed(exception, suppressed)
        }
    }

    private object SdkVersion {
        /**
         * Android SDK version read by reflection, or null when it can't be read
         * or isn't positive.
         */
        @JvmField
        val sdkInt: Int?

        init {
            val version = try {
                // Read by reflection so this also runs where the Android Build class is absent;
                // any failure gives null.
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (e: Throwable) {
                null
            }
            // Zero or negative counts as unknown.
            sdkInt = if (version != null && version > 0) version else null
        }
    }
}
