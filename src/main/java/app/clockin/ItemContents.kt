package app.clockin

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import app.compose.LazyItemContent

/** Composable content of one lazy list item. */
typealias LazyItemScopeContent = LazyItemContent<LazyItemScope>

/** Composable content laid out inside the caller's padding. */
typealias PaddingContent = LazyItemContent<PaddingValues>
