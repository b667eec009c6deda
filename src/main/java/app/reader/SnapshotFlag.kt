package app.reader

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * A process-wide on/off flag of the reader, held in snapshot state so composables that read it
 * recompose when it changes. It starts off; the countdown banner's tap (NoticeCallback case 6)
 * clears it.
 */
val snapshotFlag: MutableState<Boolean> = mutableStateOf(false)
