package app.boot

/** Told once an armed ActivityCallbacks sees an activity created, started or resumed. */
fun interface ActivityStartListener {
	fun onActivityReady()
}
