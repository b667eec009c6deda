/*
 * Holds three string settings as one immutable value, and each can be left out at construction.
 */
package com.britevo.comics.model.dto

data class GlobalFacebookConfigModel(val appNum: String = "", val clientToken: String = "", val putKey: String = "")
