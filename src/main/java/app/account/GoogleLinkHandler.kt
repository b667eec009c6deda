package app.account

/** Callback run once a Google account has been linked to the signed-in user. */
typealias GoogleLinkHandler = () -> Any?
