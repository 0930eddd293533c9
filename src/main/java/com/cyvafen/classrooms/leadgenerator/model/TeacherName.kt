/*
 * Wraps a teacher's name string in its own inline type.
 */
package com.cyvafen.classrooms.leadgenerator.model

@JvmInline
value class TeacherName(val value: String)
