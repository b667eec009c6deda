/*
 * Firebase messaging service that ignores new tokens and passes incoming messages only to the base
 * class handler.
 */
package com.britevo.comics.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MessageService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
    }


}
