package app.comics

/** Base of the purchase states a reader screen moves through (for example NeedPurchase). */
abstract class PurchaseState2
