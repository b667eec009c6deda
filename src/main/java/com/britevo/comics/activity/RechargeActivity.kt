/*
 * Shows the Compose content held in ComposableLambdaHolder7.lambda with no explicit theme, and
 * reads no intent extras.
 */
package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui5.ComposableLambdaHolder7
import ud.ChapterListContent

class RechargeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChapterListContent.setAppContent(this, null, ComposableLambdaHolder7.lambda, 3)
    }
}
