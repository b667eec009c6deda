/*
 * Stand-in for Koin's androidx-startup module (io.insert-koin:koin-androidx-startup), which no
 * registry here serves: the one member the app calls. It starts Koin with the given configuration
 * when the application is constructed, as the library's startup initializer would before
 * Application.onCreate.
 */
package org.koin.androidx.startup

import android.app.Application
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinExperimentalAPI
import org.koin.core.context.startKoin

@KoinExperimentalAPI
fun Application.onKoinStartup(appDeclaration: KoinApplication.() -> Unit) {
    startKoin(appDeclaration)
}
