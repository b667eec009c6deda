/*
 * Holds a field name, its matched tokens and a snippet, all required and non-null.
 */
package com.britevo.comics.model.dto

data class HighlightRecord(val field: String, val matched_tokens: List<String>, val snippet: String)
