/*
 * Carries one reportedBy string; as a data class it has value-based equality.
 */
package com.cyvafen.model.classrooms.body

data class ReportMessageBody(
    val reportedBy: String,
)
