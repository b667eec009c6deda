package app.init

import com.google.firebase.auth.FirebaseAuth

class UrlValidator {
    suspend fun validate(): Boolean {
        // Returns false if d() gives null; otherwise hands its value to refreshUserStatus and
        // returns true.
        val urlStr = FirebaseAuth.getInstance().d() ?: return false

        DeepLinkManager.userRepository.value.refreshUserStatus(urlStr, true)

        return true
    }
}
