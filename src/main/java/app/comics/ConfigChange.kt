package app.comics

/** Event posted through ChannelStore when the app configuration changes. */
object ConfigChange
