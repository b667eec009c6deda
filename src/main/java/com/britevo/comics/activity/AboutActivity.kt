/*
 * Shows AboutScreen as this activity's content through setContentExtends when it is created, and
 * reads no intent extras.
 */
package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ud.setContentExtends

class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentExtends {
            AboutScreen()
        }
    }
}
