/*
 * Holds a list of Message objects as its only field.
 */
package com.cyvafen.model.inapp

data class Data(
    val messages: List<Message>,
)
