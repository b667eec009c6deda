package app.gatekeeper

/**
 * A named gate and its boolean value.
 *
 * @property name The name of the gate.
 * @property value The value of the gate.
 */
data class GateKeeper(val name: String, val value: Boolean)
