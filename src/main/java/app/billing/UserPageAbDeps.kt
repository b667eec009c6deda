/*
 * Pairs the user API with the tracker UserPageAbFetcher reads VPN state from.
 */
package app.billing

import app.api.UserApi
import app.logging.AnalyticsTracker

class UserPageAbDeps(
    val userApi: UserApi,
    val vpnChecker: AnalyticsTracker
)
