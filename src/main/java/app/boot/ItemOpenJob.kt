/*
 * Initializes one item with the activity; a null activity skips it.
 */
package app.boot

import android.app.Activity
import app.init.AppInitializerBase

suspend fun ItemOpenJob(item: AppInitializerBase, context: Activity?) {
	context?.let { item.initialize(it) }
}
