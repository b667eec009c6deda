package app.comics

/**
 * Base of the purchase states a reader screen moves through (for example NeedPurchase). It is a
 * UiState, so IdleState is the state before anything has loaded on both kinds of screen.
 */
abstract class PurchaseState2 : UiState()
