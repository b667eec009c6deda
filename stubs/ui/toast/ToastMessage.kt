/*
 * Stand-in for ToastMessage of the outside toast library that the app imports as package ui.toast
 * (no registry here serves it): the fields the app sets before ToastUtil.show(message).
 * Callers fill either text or message with the words to show; duration is in milliseconds
 * (3000 or 5000 in the app, 0 when not set).
 */
package ui.toast

class ToastMessage {
    @JvmField
    var style: ToastStyle? = null

    @JvmField
    var duration: Int = 0

    @JvmField
    var text: CharSequence? = null

    @JvmField
    var message: CharSequence? = null
}
