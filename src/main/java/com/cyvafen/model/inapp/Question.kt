/*
 * Holds a question's id, its text, a type string and its option strings.
 */
package com.cyvafen.model.inapp

import java.io.Serializable

data class Question(
    val id: Int,
    val question: String,
    val questionType: String,
    val options: List<String>,
) : Serializable
