package app.comics

/** State before anything has been loaded or after a reset. */
object IdleState : PurchaseState2()
