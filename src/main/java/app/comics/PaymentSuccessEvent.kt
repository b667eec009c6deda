package app.comics

/** Emitted on [PurchaseViewModel2.productsLazy] once a coin order or purchase has gone through. */
object PaymentSuccessEvent
