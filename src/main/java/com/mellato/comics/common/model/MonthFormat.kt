package com.mellato.comics.common.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The year and month of a time in milliseconds, e.g. "2024-05". */
fun formatMonth(time: Long): String = SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(Date(time))
