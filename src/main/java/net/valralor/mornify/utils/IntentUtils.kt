/*
 * Supplies PendingIntent flags that update an existing intent's extras, adding the immutable flag
 * when SdkUtils.hasM() holds.
 */
package net.valralor.mornify.utils

import android.app.PendingIntent

object IntentUtils {
    @JvmStatic
    fun getUpdateCurrentFlag(): Int {
        return if (SdkUtils.hasM()) PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT
    }
}
