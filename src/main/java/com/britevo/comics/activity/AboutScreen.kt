/*
 * Composes the about page as a Scaffold whose body is a centred LazyColumn of three fixed items;
 * the Scaffold's inner padding goes onto the list, so the first item starts below the top bar.
 */
package com.britevo.comics.activity

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui5.AboutSloganItem
import app.ui5.ComposableLambdaHolder2
import app.ui5.LauncherIconItem
import app.ui5.VersionItem

/** The about page: the about_us top bar over the launcher icon, the slogan and the version. */
@Composable
fun AboutScreen() {
    Scaffold(topBar = ComposableLambdaHolder2.lambda3 as @Composable () -> Unit) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding), horizontalAlignment = Alignment.CenterHorizontally) {
            // These items have no keys, so the list tells them apart by position, and the order of
            // these calls is the order on the page.
            item(content = LauncherIconItem)
            item(content = AboutSloganItem)
            item(content = VersionItem)
        }
    }
}
