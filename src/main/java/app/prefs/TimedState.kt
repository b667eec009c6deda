package app.prefs

/** A stored value whose reads are stamped with their time, such as [ExpiringState]. */
interface TimedState
