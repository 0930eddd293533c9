/*
 * Reports whether an email is available, plus a GDPR treatment flag.
 */
package com.cyvafen.model.user

data class EmailAvailableData(
    val available: Boolean,
    val gdprTreatment: Boolean
)
