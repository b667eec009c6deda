/*
 * Hosts the special-offer success dialog: onCreate passes ScreenContent case 13 to
 * ChapterListContent.setAppContent, and userViewModel is made lazily, on its first read rather
 * than at launch.
 */
package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.comics.UserViewModel
import app.home.ScreenContent
import download.ProviderFunction
import kotlin.LazyThreadSafetyMode
import ud.ChapterListContent

/**
 * 特惠购买成功弹窗 Activity (route /pages/special/success), hosted by ScreenContent case 13.
 */
class SpecialGoodsSuccessDialogActivity : AppCompatActivity() {
    /** From the activity's Koin scope (ProviderFunction kind 13). */
    val userViewModel: UserViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ProviderFunction(this, 13).invoke() as UserViewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setAppContent gets a lambda that calls this content, not the content object itself.
        val content = ScreenContent(this, 13)
        ChapterListContent.setAppContent(this, null, { content() }, 3)
    }
}
