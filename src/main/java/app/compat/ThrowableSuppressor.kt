/*
 * Records one throwable as suppressed by another. It calls Throwable.addSuppressed directly when
 * the Android SDK level, read by reflection, is 19 or more or cannot be read, and otherwise falls
 * back to the PlatformSuppressor implementation.
 */
package app.compat

import platform.PlatformSuppressor

open class ThrowableSuppressor : PlatformSuppressor() {

    private fun isAtLeast(required: Int): Boolean {
        // With no readable level, as when android.os.Build is absent, the check passes for any
        // required value.
        val sdk = SdkVersion.SDK_INT ?: return true
        return sdk >= required
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    private object SdkVersion {
        // Android SDK level read via reflection; null when unavailable or not positive
        val SDK_INT: Int? = run {
            val candidate = try {
                val c = Class.forName("android.os.Build\$VERSION")
                c.getField("SDK_INT").get(null) as? Int
            } catch (t: Throwable) {
                null
            }
            candidate?.takeIf { it > 0 }
        }
    }
}
