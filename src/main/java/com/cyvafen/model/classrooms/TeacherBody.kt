/*
 * Pairs a teacher's name and email, both required non-null strings with no defaults.
 */
package com.cyvafen.model.classrooms

data class TeacherBody
(
    val name: String,
    val email: String
)
