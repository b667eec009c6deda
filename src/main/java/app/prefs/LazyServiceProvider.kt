/*
 * A Function0 used as a lazy initializer: kind 0 builds the FastKV store named "preference", and
 * any other kind looks up the connectivity service.
 */
package app.prefs

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import app.storage.FastKV

internal class LazyServiceProvider(private val context: Application, private val kind: Int) : Function0<Any?> {
        override fun invoke() = when (kind) {
            0 -> {
                FastKV.Builder(context, "preference").build()
            }

            else -> {
                // The safe cast gives null instead of throwing when the service is not a
                // ConnectivityManager.
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            }
        }
    }
