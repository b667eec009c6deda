package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui5.ComposableLambdaHolder4
import ud.ChapterListContent

/** The invite page (/pages/invite): the user's invitation code, with copy and share. */
class InviteActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChapterListContent.setAppContent(this, null, ComposableLambdaHolder4.lambda, 3)
    }
}
