package app.config

/** Event posted through ChannelStore that asks its listeners to refresh. */
object ConfigEntry
