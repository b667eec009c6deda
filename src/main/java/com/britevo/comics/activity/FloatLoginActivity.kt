package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.home.ScreenContent
import ud.ChapterListContent

/**
 * Floating sign-in prompt: the Google sign-in button of ScreenContent case 6, which finishes this
 * activity once signed in (ActionRunner kind 25).
 */
class FloatLoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = ScreenContent(this, 6)
        ChapterListContent.setAppContent(this, null, { content() }, 3)
    }
}
