/*
 * Envelope whose single dapLifes property carries the DapLifesData payload.
 */
package com.cyvafen.model.vidas

data class DapLifesDataResponse(val dapLifes: DapLifesData)
