package app.comics

/** Purchase state with no purchase in progress. */
object PurchaseIdle : PurchaseState2()
