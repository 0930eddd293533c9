/*
 * Status, message and code strings, which Gson serializes even though they are private.
 */
package com.cyvafen.appkinedu.base

data class HttpErrorResponseData(
    private val status: String,
    private val message: String,
    private val code: String
)
