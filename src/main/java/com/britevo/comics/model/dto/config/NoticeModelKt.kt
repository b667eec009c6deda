/*
 * Turns a notice's color strings into Compose colors, giving null when a string fails to parse.
 */
package com.britevo.comics.model.dto.config

import androidx.compose.ui.graphics.Color

fun NoticeModel.bgColor(): Color? {
    // parseColor throws on empty or malformed text, and runCatching turns that into null.
    return runCatching {
        Color(android.graphics.Color.parseColor(bColor))
    }.getOrNull()
}

fun NoticeModel.textColor(): Color? {
    return runCatching {
        Color(android.graphics.Color.parseColor(tColor))
    }.getOrNull()
}
