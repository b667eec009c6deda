/*
 * Shows the Compose content held in ComposableLambdaHolder6.lambda and forces the dark ThemeMode,
 * where sibling screens pass null for the theme.
 */
package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import actions.ThemeMode
import app.ui5.ComposableLambdaHolder6
import ud.ChapterListContent

class PremiumActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChapterListContent.setAppContent(this, ThemeMode.DARK, ComposableLambdaHolder6.lambda, 1)
    }
}
