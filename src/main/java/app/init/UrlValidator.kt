package app.init

class UrlValidator {
    suspend fun validate(): Boolean {
        val urlStr = DeepLinkManager.pendingUrl() ?: return false

        DeepLinkManager.vipViewModel.refreshUserStatus(urlStr, true)

        return true
    }
}
