package app.comics

/** Purchase state after the purchase has gone through. */
object PurchaseDone : PurchaseState2()
