/*
 * Gson writes this as {"errorData":{...}}, reading the private field by reflection.
 */
package com.cyvafen.appkinedu.base

data class HttpErrorResponse(
    private val errorData: HttpErrorResponseData
)
