/*
 * Represents a warning message as one kind of billing request.
 */
package app.dialog

internal data class Warning(val message: String) : BillingRequest()
