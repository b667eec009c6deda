package app.boot

/**
 * The backend domain the app reads at startup (Firestore adminUrl/urlName, or the debug baseUrl);
 * DynamicDomainInterceptor sends every request there.
 */
object DomainRepairManager {
    @Volatile
    var currentDomain: String? = null

    /** Attempts left for DomainFetchRetryJob. */
    @Volatile
    var retryCount = 3
}
