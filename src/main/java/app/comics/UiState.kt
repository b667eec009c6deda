/*
 * Common base of screen states; PurchaseState2 and its objects extend it.
 */
package app.comics

abstract class UiState
