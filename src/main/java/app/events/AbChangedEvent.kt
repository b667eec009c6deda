package app.events

/** Event sent when the user's A/B bucket changed after a fetch. */
object AbChangedEvent
