/*
 * Answers Pro entitlement questions from stored settings and builds the price strings shown on the
 * purchase screen. The price helpers take the digits, dots and commas out of stored price text and
 * compute with them. When parsing fails, they fall back to fixed default prices.
 */
package net.valralor.mornify.pro

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.jvm.JvmStatic

import net.valralor.mornify.data.SettingsManager

import org.joda.time.DateTime

object ProCapabilitiesHelper {

     @JvmStatic
     fun isPro(): Boolean {
         return SettingsManager.isPro()
    }

    /**
     * Local files need Pro plus either a Pro timestamp at or after a fixed cutoff or an upgraded
     * purchase. The cutoff keeps the current time of day, so its millis shift during the day.
     */
    fun isLocalFilesPro(): Boolean {
        val timestamp = DateTime().withDate(2022, 5, 7).millis
        val isOldUserOrUpgraded = SettingsManager.getProTimestamp() >= timestamp || SettingsManager.isProUpgraded()
        return isPro() && isOldUserOrUpgraded
    }

    private fun getPriceBefore(priceText: String, multiply: Double): String {
        return try {
            val numericValue = priceText.filter { it.isDigit() || it == '.' || it == ',' }
            val value = numericValue.replace(',', '.').toDouble() * multiply
            priceText.replace(numericValue, BigDecimal(value.toString()).setScale(2, RoundingMode.FLOOR).toDouble().toString())
        } catch (e: Exception) {
            priceText
        }
    }

    fun getPromo(multiply: Double): String {
        return try {
            // A stored pre-promo price is returned as it is; only without one is the Pro price
            // scaled by multiply.
            SettingsManager.getProBeforePromoPrice() ?: getPriceBefore(SettingsManager.getProPrice() ?: "3.99\u20ac", multiply)
        } catch (e: Exception) {
            "3.99"
        }
    }

    /**
     * Returns the Pro price minus the upgrade price, followed by the upgrade price's non-numeric
     * characters. For example, "4.0€" and "1.0€" give "3.0€", and "3,99 €" and "0,99 €" give
     * "3.00 €". A missing upgrade price falls back to "1.99".
     */
    fun getUpgradePromo(): String {
        return try {
            val proUpgradePrice = SettingsManager.getProUpgradePrice()!!
            // Split the price into its numeric part and the remaining (currency) characters
            val numbers = StringBuilder()
            val other = StringBuilder()
            for (c in proUpgradePrice) {
                if (c.isDigit() || c == '.' || c == ',') {
                    numbers.append(c)
                } else {
                    other.append(c)
                }
            }
            val returnValue = Pair(numbers.toString(), other.toString())
            // toBigDecimal accepts a single decimal point, so a price with both separators, such
            // as 1.234,56, throws and returns the fallback.
            val price = returnValue.first.replace(',', '.').toBigDecimal()
            val currency = returnValue.second
            val proPrice = SettingsManager.getProPrice()
                ?.filter { it.isDigit() || it == '.' || it == ',' }
                ?.replace(',', '.')?.toBigDecimal() ?: BigDecimal("3.99")
            (proPrice - price).toPlainString() + currency
        } catch (e: Exception) {
            "1.99"
        }
    }

}
