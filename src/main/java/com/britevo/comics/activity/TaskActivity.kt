/*
 * Shows the Compose content held in ComposableLambdaHolder1.lambda with no explicit theme, and
 * reads no intent extras.
 */
package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui5.ComposableLambdaHolder1
import ud.ChapterListContent

class TaskActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChapterListContent.setAppContent(this, null, ComposableLambdaHolder1.lambda, 3)
    }
}
