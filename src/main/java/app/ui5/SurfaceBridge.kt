@file:JvmName("SurfaceBridge")

package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.compose.runComposable

/**
 * Material Surface raised by [elevation] dp around [content], for Java code that holds the
 * composer (Surface's own JVM name is mangled and can't be called from Java).
 */
@Suppress("UNCHECKED_CAST")
fun elevatedSurface(elevation: Float, content: Function2<*, *, *>, composer: Composer) {
    composer.runComposable { Surface(elevation = elevation.dp, content = content as @Composable () -> Unit) }
}

/** Arrangement.spacedBy([space] dp), for Java code (spacedBy's JVM name is mangled). */
fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/** PaddingValues(start, top, end, bottom) in dp, for Java code (PaddingValues' JVM name is mangled). */
fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
