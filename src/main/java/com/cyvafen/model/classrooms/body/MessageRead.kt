/*
 * A plain class, not a data class, so equality is by reference.
 */
package com.cyvafen.model.classrooms.body

class MessageRead (
    val personId: String
)
