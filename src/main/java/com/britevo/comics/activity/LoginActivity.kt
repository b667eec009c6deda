package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.comics.VipViewModel as SignInViewModel
import download.ProviderFunction
import kotlin.LazyThreadSafetyMode

/**
 * 登录 Activity (route /pages/login): no screen of its own; it runs the sign-in of its Koin view
 * model with itself as the activity, and finishes when that is over, signed in or not.
 */
class LoginActivity : AppCompatActivity() {
    val viewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ProviderFunction(this, 8))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val job = (viewModel.value as SignInViewModel).launchWithActivity(this) {}
        job.invokeOnCompletion { runOnUiThread { finish() } }
    }
}
