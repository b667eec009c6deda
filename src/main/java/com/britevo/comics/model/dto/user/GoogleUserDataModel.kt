/*
 * Pairs a GoogleUserData with uid and pkName strings as one immutable value.
 */
package com.britevo.comics.model.dto.user

data class GoogleUserDataModel(val uid: String, val pkName: String, val googleData: GoogleUserData)
