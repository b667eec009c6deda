package com.britevo.comics.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The reader body's state: loading, pending, or reading from a first page; plus the menu's visibility. */
sealed class ReaderState {
    object Loading : ReaderState()

    object Pending : ReaderState()

    class Reading(val initialIndex: Int) : ReaderState()

    companion object {
        val showMenu: MutableState<Boolean?> = mutableStateOf(null)
    }
}
