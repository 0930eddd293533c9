/*
 * Generic wrapper for API payloads that arrive under a top-level data field.
 */
package com.cyvafen.api

data class CyvafenDataResponse<T>(val data: T)
