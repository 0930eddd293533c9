/*
 * Holds a list of participant strings as one data-class property.
 */
package com.cyvafen.model.classrooms.body

data class ChatParticipantsBody (
    val participants: List<String>
)
