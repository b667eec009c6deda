package app.events

/** Event sent when the VIP status dialog should show; triggered records that it was raised. */
object VipStatusEvent {
    @JvmField
    var triggered: Boolean = false

    var flag: Boolean
        get() = triggered
        set(value) {
            triggered = value
        }
}
