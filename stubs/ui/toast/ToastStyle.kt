/*
 * Stand-in for ToastStyle of the outside toast library that the app imports as package ui.toast
 * (no registry here serves it): the one member the app uses. A style is named by an int code;
 * every caller passes 5. The platform toast that ToastUtil shows has no styles, so the code is
 * kept but changes nothing on screen.
 */
package ui.toast

class ToastStyle(@JvmField val value: Int)
