package app.init

/** A link the app was opened or installed through; DeepLinkViewTracker acts on it. */
interface DeepLink
