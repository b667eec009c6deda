/*
 * Event that carries an error message, as one kind of BillingRequest.
 */
package app.dialog

data class ErrorEvent(val message: String): BillingRequest()
