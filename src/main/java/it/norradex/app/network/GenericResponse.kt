/*
 * Outcome holder: a success flag plus an optional message, null by default.
 */
package it.norradex.app.network

data class GenericResponse(val success: Boolean, val message: String? = null)
