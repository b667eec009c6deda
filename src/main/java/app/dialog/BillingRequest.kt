package app.dialog

/** Base of the requests a billing flow hands to the dialog host. */
abstract class BillingRequest
