/*
 * Hands itself to SignInViewModel.launchWithActivity with an ActionRunner callback, then finishes
 * at once, so it never sets a layout of its own.
 */
package com.britevo.comics.activity

import android.app.Activity
import android.os.Bundle
import app.ui.ActionRunner
import download.ProviderFunction
import app.comics.VipViewModel as SignInViewModel
import kotlin.LazyThreadSafetyMode

class SchemeFilterActivity : Activity() {

    /**
     * The provider runs only on the first read of value, which happens inside onCreate.
     */
    val viewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ProviderFunction(this, 10))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (viewModel.value as SignInViewModel).launchWithActivity(this) { ActionRunner(this, 26)() }
        finish()
    }
}
