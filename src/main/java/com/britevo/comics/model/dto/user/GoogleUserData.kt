/*
 * Holds a name, picture and email as one immutable value, compared field by field.
 */
package com.britevo.comics.model.dto.user

data class GoogleUserData(val name: String, val picture: String, val email: String)
