/*
 * Same person fields as CreatedBy minus timestamps, and every field, role included, is nullable.
 */
package com.cyvafen.model.calendar

data class CreatedByV4(
    val email: String?,
    val firstName: String?,
    val gender: String?,
    val id: String?,
    val lastNameMaternal: String?,
    val lastNamePaternal: String?,
    val role: RoleV4?
)
