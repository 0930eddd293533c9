/*
 * Record tying a baby to a custom activity; its timestamps stay as unparsed strings.
 */
package com.cyvafen.model.activity.custom

data class MarkCustomActivityCompleted(
        val babyId: Int,
        val createdAt: String,
        val customActivityId: Int,
        val id: Int,
        val skillProgrammeId: Int?,
        val source: String,
        val updatedAt: String
)
