/*
 * Wraps one EmailAvailableData under a single data field, nothing else.
 */
package com.cyvafen.model.user

data class EmailAvailableResponse(val data: EmailAvailableData)
