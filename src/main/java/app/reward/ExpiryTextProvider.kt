/*
 * Builds an expiry label. A permanent pass wins over an expired one, an expired pass gets its date
 * formatted into the template, and any other state returns null.
 */
package app.reward

import android.content.Context
import android.text.format.DateUtils

class ExpiryTextProvider(
    private val isPermanent: () -> Boolean,
    private val permanentPassText: String,
    private val isExpired: () -> Boolean,
    private val context: Context,
    private val expireMillis: () -> Long,
    private val expireStrTemplate: String
) : () -> String? {

    override fun invoke(): String? {
        if (isPermanent()) return permanentPassText
        if (isExpired()) {
            val dateText = DateUtils.formatDateTime(
                context,
                expireMillis(),
                4
            )
            // The template needs exactly one specifier that accepts a string, or format throws.
            return expireStrTemplate.format(dateText)
        }
        return null
    }
}
