/*
 * Shows Compose content from ScreenContent. On every resume it launches an AuthSyncJob on the
 * purchase view model and asks the user view model to refresh its state. Both view models are
 * lazy, and this class first reads them in onResume.
 */
package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.viewModelScope
import app.comics.AuthSyncJob
import app.comics.PurchaseViewModel
import app.comics.UserViewModel
import app.home.ScreenContent
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import app.ui5.WalletKoinProvider
import ud.ChapterListContent

/**
 * 钱包页面 Activity
 */
class WalletActivity : AppCompatActivity() {
    
    val walletViewModel = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = WalletKoinProvider(this, 1))
    
    val balanceViewModel = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = WalletKoinProvider(this, 0))
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = ScreenContent(this, 15)
        ChapterListContent.setAppContent(this, null, composableLambdaInstance(-1970672822, true, content), 3)
    }

    override fun onResume() {
        super.onResume()
        val purchaseViewModel = walletViewModel.value as PurchaseViewModel
        // Because this runs on every resume, it also runs when the user returns from another
        // screen. The job lives in viewModelScope, so pausing the activity does not cancel it.
        purchaseViewModel.viewModelScope.launch { AuthSyncJob(purchaseViewModel).sync(this) }
        (balanceViewModel.value as UserViewModel).refreshUserState()
    }
}
