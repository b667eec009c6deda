package app.events

/** Event sent when the server asks the user to confirm their age; the age dialog opens on it. */
object AgeConfirmEvent
